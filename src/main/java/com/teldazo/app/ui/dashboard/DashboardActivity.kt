/*
 * Runs the app's main dashboard: a toolbar with a drawer toggle and wallet balance, a navigation
 * drawer, a bottom navigation bar, shortcut buttons and a scrolling list of markets. onCreate
 * wires every listener, builds the list adapter, then loads markets and syncs the push token.
 * onResume reloads the wallet balance, the markets and the server's app details each time the
 * screen comes back into view. The "APP_PREFS" shared preferences tie the pieces together.
 * fetchAppDetails stores the contact number that the chat and support handlers read,
 * fetchWalletBalance caches the balance that onCreateOptionsMenu shows first, and the login data
 * there supplies the user id and mobile.
 */
package com.teldazo.app.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.teldazo.app.R
import com.teldazo.app.data.api.RetrofitClient
import com.teldazo.app.data.api.UpdateTokenRequest
import com.teldazo.app.data.model.Market
import com.teldazo.app.databinding.ActivityDashboardBinding
import com.teldazo.app.ui.auth.LoginActivity
import com.teldazo.app.ui.funds.FundsActivity
import com.teldazo.app.ui.game.GameActivity
import com.teldazo.app.ui.game.MyBidsActivity
import com.teldazo.app.ui.game.StarlineActivity
import com.teldazo.app.ui.wallet.PassbookActivity
import kotlinx.coroutines.launch

class DashboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDashboardBinding
    /**
     * The adapter receives this same list instance, so fetchMarkets refills it in place; assigning
     * a new list here would leave the adapter drawing the old one.
     */
    private val markets = mutableListOf<Market>()
    /**
     * Assigned in setupRecyclerView, which onCreate calls before fetchMarkets, whose coroutine
     * calls notifyDataSetChanged on it.
     */
    private lateinit var adapter: MarketAdapter
    private lateinit var toggle: ActionBarDrawerToggle

    /**
     * Created as a field initializer because the Activity Result API only accepts registration
     * before the activity reaches STARTED; the callback ignores the granted flag.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { /* isGranted */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        
        // Drawer Toggle
        toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // Listening to the drawer lets the toolbar's hamburger icon follow the slide, and
        // syncState sets the icon to match the drawer's current open or closed state.
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Nav Drawer Logic
        binding.navView.setNavigationItemSelectedListener {
            // Every branch falls through to closing the drawer and returning true, so any tapped
            // item, even an unmatched id, is shown as selected.
            when (it.itemId) {
                R.id.nav_home -> { /* Already home */ }
                R.id.nav_funds_drawer -> startActivity(Intent(this, FundsActivity::class.java))
                R.id.nav_my_bids -> startActivity(Intent(this, MyBidsActivity::class.java))
                R.id.nav_passbook -> startActivity(Intent(this, PassbookActivity::class.java))
                R.id.nav_chat -> {
                    try {
                        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
                        // Read on each tap so a number saved later by fetchAppDetails is picked
                        // up; the default applies until a fetch has stored one.
                        val number = prefs.getString("WHATSAPP_NUMBER", "919876543210")
                        val url = "https://api.whatsapp.com/send?phone=$number"
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        // ACTION_VIEW on an https link goes to whichever app claims it; if none
                        // can, startActivity throws and the catch shows the toast instead.
                        startActivity(i)
                    } catch (e: Exception) { Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show() }
                }
                R.id.nav_notice -> {
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra("TITLE", "Notice Board")
                    // The notice screen receives a title and an HTML body through the "TITLE" and
                    // "CONTENT" extras.
                    intent.putExtra("CONTENT", "<h3>Important Notice</h3><p>Welcome to Sara777 App! <br> Please play responsibly.</p>")
                    startActivity(intent)
                }
                R.id.nav_rates -> {
                    Toast.makeText(this, "Opening Game Rates...", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this, RatesActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_charts -> {
                    startActivity(Intent(this, ChartsActivity::class.java))
                }
                R.id.nav_share -> {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, "Check out Sara777 App!")
                        type = "text/plain"
                    }
                    // A chooser with no title makes the user pick the sharing app each time rather
                    // than reusing a default.
                    startActivity(Intent.createChooser(sendIntent, null))
                }
                R.id.nav_logout -> {
                    // clear() wipes every APP_PREFS key, including USER_ID, FCM_TOKEN,
                    // CACHED_BALANCE and WHATSAPP_NUMBER, so the next session starts from
                    // defaults.
                    getSharedPreferences("APP_PREFS", MODE_PRIVATE).edit().clear().apply()
                    val intent = Intent(this, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the task so Back cannot return to the
                    // dashboard; finish() ends this activity as well.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
            binding.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START)
            true
        }
        
        // Setup Header Info
        val headerView = binding.navView.getHeaderView(0)
        val tvNavName = headerView.findViewById<TextView>(R.id.tvNavName)
        val tvNavPhone = headerView.findViewById<TextView>(R.id.tvNavPhone)

        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        // The mobile comes from login data; "N/A" is shown when none is stored, while the name
        // line is always the fixed text.
        val mobile = prefs.getString("USER_MOBILE", "N/A")
        tvNavName.text = "User"
        tvNavPhone.text = mobile

        // Must run before fetchMarkets so the adapter exists when the market list arrives.
        setupRecyclerView()

        // Interactive Buttons
        binding.btnAddFunds.setOnClickListener {
            startActivity(Intent(this, FundsActivity::class.java))
        }

        binding.btnWithdraw.setOnClickListener {
            startActivity(Intent(this, FundsActivity::class.java))
        }

        binding.btnWhatsapp.setOnClickListener {
            try {
                val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
                val url = "https://api.whatsapp.com/send?phone=${prefs.getString("WHATSAPP_NUMBER", "919876543210")}"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: Exception) { Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show() }
        }

        binding.btnStarline.setOnClickListener {
            startActivity(Intent(this, StarlineActivity::class.java))
        }

        // Setup Bottom Navigation
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    // Already here
                    true
                }
                R.id.navigation_funds -> {
                    startActivity(Intent(this, FundsActivity::class.java))
                    true
                }
                R.id.navigation_bids -> {
                    startActivity(Intent(this, MyBidsActivity::class.java))
                    true
                }
                R.id.navigation_starline -> {
                    startActivity(Intent(this, StarlineActivity::class.java))
                    true
                }
                R.id.navigation_support -> {
                    try {
                        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
                        val url = "https://api.whatsapp.com/send?phone=${prefs.getString("WHATSAPP_NUMBER", "919876543210")}"
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                    } catch (e: Exception) { Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show() }
                    // Returns true even when the link fails, so the support item still becomes the
                    // selected tab.
                    true
                }
                else -> false
            }
        }

        // Ensure Home is initially selected
        binding.bottomNav.selectedItemId = R.id.navigation_home

        // Called with its default isRefresh = false, so the first load shows the shimmer
        // placeholder instead of a toast.
        fetchMarkets()
        
        // Update FCM Token
        updateFcmToken()
    }

    /**
     * Takes one of two paths: with a cached token it sends the token and user id to the server,
     * and without one it asks Firebase for a token, caches it and calls itself again. The second
     * call always finds the cached token, so it recurses at most once; a failed Firebase task does
     * nothing.
     */
    private fun updateFcmToken() {
        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        val fcmToken = prefs.getString("FCM_TOKEN", null)
        val userId = prefs.getInt("USER_ID", -1)
        
        if (fcmToken != null) {
            lifecycleScope.launch {
                try {
                    // -1 is the default getInt returns when no USER_ID is stored; it becomes null
                    // so the request carries no user id rather than -1.
                    val uId = if (userId != -1) userId else null
                    // The response is not inspected; only a thrown exception is caught, and it is
                    // dropped.
                    RetrofitClient.apiService.updateToken(UpdateTokenRequest(uId, fcmToken))
                } catch (e: Exception) {
                    // Sync failures are ignored
                }
            }
        } else {
            // If not in prefs, try to fetch it now
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    // Stored before the retry so the recursive call takes the cached-token branch
                    // instead of asking Firebase again.
                    prefs.edit().putString("FCM_TOKEN", token).apply()
                    updateFcmToken() // Retry sync with the fresh token
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = MarketAdapter(markets) { market ->
            val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
            // Only the exact value "locked" blocks play; a missing key defaults to "active", and
            // any other value passes.
            val status = prefs.getString("BET_STATUS", "active")
            if (status == "locked") {
                Toast.makeText(this, "Betting is locked for your account by Admin", Toast.LENGTH_SHORT).show()
                return@MarketAdapter
            }
            // A market is refused only when both flags are false; is_open = false with is_close =
            // true still opens the game.
            if (!market.is_open && !market.is_close) {
                Toast.makeText(this, "Batch Closed", Toast.LENGTH_SHORT).show()
                return@MarketAdapter
            }
            // Go to Game Screen with Market Info
            val intent = Intent(this, GameActivity::class.java).apply {
                putExtra("BAZAR_ID", market.id)
                putExtra("BAZAR_NAME", market.name)
                // Sends the negation of is_open: is_open = true gives false, and is_open = false
                // with is_close = true gives true.
                putExtra("IS_OPEN_DECLARED", !market.is_open) 
            }
            startActivity(intent)
        }
        binding.rvMarkets.layoutManager = LinearLayoutManager(this)
        binding.rvMarkets.adapter = adapter
    }

    /**
     * Also runs right after onCreate, and again on every return from a screen opened here, so
     * balance, markets and contact details are refetched each time.
     */
    override fun onResume() {
        super.onResume()
        fetchWalletBalance()
        fetchMarkets(false)
        fetchAppDetails()
    }

    /**
     * Shows the cached balance at once; fetchWalletBalance later overwrites it on the same view
     * once the server answers.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.dashboard_menu, menu)
        
        val walletItem = menu?.findItem(R.id.action_wallet)
        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        
        // Show locally cached balance immediately while fetching new one
        val cachedBalance = prefs.getString("CACHED_BALANCE", "0.0")
        
        // Get the view from action view
        val actionView = walletItem?.actionView
        if (actionView != null) {
            val tvBalance = actionView.findViewById<TextView>(R.id.tvToolbarBalance)
            tvBalance?.text = cachedBalance
            
            // A custom action view takes the taps itself and does not route them to
            // onOptionsItemSelected, so it needs its own click listener.
            actionView.setOnClickListener {
                startActivity(Intent(this, FundsActivity::class.java))
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                // Passes true so feedback comes as toasts and the list stays visible, with no
                // shimmer.
                fetchMarkets(true)
                fetchWalletBalance()
                true
            }
            R.id.action_wallet -> {
                startActivity(Intent(this, FundsActivity::class.java))
                true
            }
            android.R.id.home -> {
                // Opens or closes the same START-side drawer that the drawer item handler closes.
                if (binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START)
                } else {
                    binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * isRefresh only selects the feedback: toasts for a manual refresh, shimmer with the list
     * hidden otherwise. The finally block always hides the shimmer and shows the list, whatever
     * the outcome.
     */
    private fun fetchMarkets(isRefresh: Boolean = false) {
        if (isRefresh) {
            Toast.makeText(this, "Refreshing...", Toast.LENGTH_SHORT).show()
        } else {
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
            binding.rvMarkets.visibility = View.GONE
        }
        
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.apiService.getMarkets()
                
                // The list changes only when the HTTP status succeeds, the body is present and its
                // success flag is true; otherwise the current entries stay.
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    if (body.success) {
                        try {
                            // A missing data object or markets field yields an empty list, which
                            // clears the screen rather than keeping old entries.
                            val newList = body.data?.markets ?: emptyList()
                            
                            markets.clear()
                            markets.addAll(newList)
                            // The whole list is replaced, so a full-data change notice is used
                            // rather than per-item updates.
                            adapter.notifyDataSetChanged()
                            
                            if (isRefresh) Toast.makeText(this@DashboardActivity, "Data Refreshed", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            // Malformed market data is ignored
                        }
                    }
                }
            } catch (e: Exception) {
                // Network errors are reported only on a manual refresh; automatic loads fail
                // silently and keep the previous list.
                if (isRefresh) Toast.makeText(this@DashboardActivity, "Network Error", Toast.LENGTH_SHORT).show()
            } finally {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                binding.rvMarkets.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing when no USER_ID is stored; otherwise it fetches the balance and writes it to
     * the toolbar and to CACHED_BALANCE.
     */
    private fun fetchWalletBalance() {
        val prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE)
        val userId = prefs.getInt("USER_ID", -1)
 
        if (userId != -1) {
            lifecycleScope.launch {
                try {
                    val response = RetrofitClient.apiService.getWalletBalance(userId)
                    if (response.isSuccessful && response.body()?.success == true) {
                        val data = response.body()?.data
                        if (data != null) {
                            val balance = data.balance
                            // Whole amounts drop the decimals and others keep two: 150.0 becomes
                            // "150" and 150.5 becomes "150.50". The separator follows the default
                            // locale.
                            val balanceStr = if (balance % 1.0 == 0.0) {
                                String.format("%.0f", balance)
                            } else {
                                String.format("%.2f", balance)
                            }
                            
                            // Update Toolbar Wallet (if needed)
                            val menuItem = binding.toolbar.menu.findItem(R.id.action_wallet)
                            // Sets the title too, which is what shows if the item has no action
                            // view.
                            menuItem?.title = balanceStr  // Update title for fallback
                            
                            val actionView = menuItem?.actionView
                            val tvBalance = actionView?.findViewById<TextView>(R.id.tvToolbarBalance)
                            tvBalance?.text = balanceStr

                            // Cache it
                            prefs.edit().putString("CACHED_BALANCE", balanceStr).apply()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads the banner image and saves the server's contact numbers for later handlers; all errors
     * are only logged.
     */
    private fun fetchAppDetails() {
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.apiService.getAppDetails()
                if (response.isSuccessful && response.body()?.success == true) {
                    val details = response.body()?.data
                    if (details != null) {
                        // Load Banner
                        details.banner_image?.let { imageUrl ->
                            if (imageUrl.isNotEmpty()) {
                                // Relative paths are resolved against the server root
                                var fullUrl = imageUrl
                                // Any value starting with "http", https included, is used as is.
                                // Otherwise one leading slash is dropped before joining to the
                                // base, so "/img/b.png" and "img/b.png" give the same URL.
                                if (!imageUrl.startsWith("http")) {
                                    val baseUrl = "https://app.example/" 
                                    fullUrl = baseUrl + if(imageUrl.startsWith("/")) imageUrl.substring(1) else imageUrl
                                }
                                
                                // Binding Glide to the activity ties the load to its lifecycle;
                                // the logo shows until the image arrives.
                                Glide.with(this@DashboardActivity)
                                    .load(fullUrl)
                                    .placeholder(R.drawable.logo)
                                    .into(binding.ivBanner)
                            }
                        }

                        // Save Details
                        val editor = getSharedPreferences("APP_PREFS", MODE_PRIVATE).edit()
                        // Only non-empty values are written, so a blank field from the server
                        // keeps the number stored earlier.
                        if (!details.whatsapp_number.isNullOrEmpty()) 
                            editor.putString("WHATSAPP_NUMBER", details.whatsapp_number)
                        if (!details.phone_number.isNullOrEmpty()) 
                            editor.putString("SUPPORT_MOBILE", details.phone_number)
                        editor.apply()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
