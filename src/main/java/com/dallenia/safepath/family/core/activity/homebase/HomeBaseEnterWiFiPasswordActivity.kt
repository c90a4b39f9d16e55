/*
 * Collects the password for the Wi-Fi network named by EXTRA_SSID, shows that SSID, and keeps
 * Enter enabled only while the password is not blank. The screen closes at once when the SSID
 * extra is absent. The other extras fill localToken and the two flow flags, and Enter is handled
 * by the shared click dispatcher with case 10.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityHomeBaseEnterWifiPasswordBinding
import app.common2.ToolbarHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import app.resources4.StringIds
import app.resources4.StyleResources
import presentation.BaseResumeActivity
import app.device.SchedulerProvider
import javax.inject.Inject
import app.ui.clicks.ClickDispatcher

class HomeBaseEnterWiFiPasswordActivity : BaseResumeActivity(), TextWatcher {

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(StringIds.home_base_enter_wifi_password_title)
            homeAsUpEnabled = true

            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so injected fields are set before the screen is built.
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The return leaves onCreate, so no listener is attached when the SSID is missing.
        ssid = intent.getStringExtra("EXTRA_SSID") ?: run {
            Timber.Forest.d("missing EXTRA_SSID can't proceed")
            finish()
            return
        }

        // A missing token becomes an empty string, which token then returns.
        localToken = intent.getStringExtra("EXTRA_LOCAL_TOKEN") ?: ""
        @Suppress("UNUSED_VARIABLE")
        val udid = intent.getStringExtra("EXTRA_DEVICE_UDID") ?: ""
        // When these extras are absent, the Home Base flow defaults to on and the Wi-Fi flow to
        // off.
        homeBaseFlow = intent.getBooleanExtra("EXTRA_HOME_BASE_FLOW", true)
        wifiFlow = intent.getBooleanExtra("EXTRA_WIFI", false)

        binding.ssidTextView.text = ssid

        binding.passwordView.binding.passwordEditText.addTextChangedListener(this)

        // Enter pairs the home base with this Wi-Fi: the SSID, the typed password and the local
        // token go through the shared click dispatcher (case 10).
        binding.enterButton.setOnClickListener(ClickDispatcher(this, 10))

        // The same watcher is also attached to the button, so changes to its text also recompute
        // the enabled state.
        binding.enterButton.addTextChangedListener(this)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the password view rather than s, so both watcher sources apply the same rule: for
        // example, "   " disables Enter and "a b" enables it.
        binding.enterButton.isEnabled = !binding.passwordView.password.isBlank()
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Disposed in onDestroy.
     */
    val disposables = CompositeDisposable()

    // view bindings
    val binding by lazy {
        ActivityHomeBaseEnterWifiPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Set from EXTRA_SSID in onCreate; it stays empty only when the screen finishes early.
     */
    @JvmField var ssid: String = ""

    @Suppress("UNUSED_PROPERTY", "UNUSED")
    private var localToken: String = ""

    /** The home base's local token, as the pairing step reads it. */
    val token: String
        get() = localToken

    @JvmField var homeBaseFlow: Boolean = true

    @JvmField var wifiFlow : Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    val viewModel: HomeBaseEnterWiFiPasswordViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeBaseEnterWiFiPasswordViewModel::class.java]
    }
}
