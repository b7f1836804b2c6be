/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which needs a Firebase project and
 * Google's servers. It hands out a push token made on this device and calls no network; the
 * token is kept for the life of the process, as a real one is kept until it is refreshed.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
  private static FirebaseMessaging instance;

  private final String token = "device-" + UUID.randomUUID();

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}
