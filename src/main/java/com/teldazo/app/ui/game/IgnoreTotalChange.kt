package com.teldazo.app.ui.game

 /**
  * A lambda that takes nothing, does nothing and returns Unit.
  */
 val SetupInputAdapterAction = {
      }
