/*
 * Lists the Wi-Fi networks reported by the home base and opens the password screen for the one the
 * user taps. On each resume it fetches the setting for the helper's client name and port, then the
 * network list using the token from the intent. Networks with repeated SSIDs are reduced to their
 * first entry before they are shown. An empty list or a failed fetch shows an empty state. When
 * the intent says location permission was denied, nothing is fetched and a permission message is
 * shown instead.
 */
package com.dallenia.safepath.family.core.activity.homebase

import app.family.ui.HomeBaseWifiAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.databinding.ActivityHomeBaseChooseWifiBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import app.homebase.HomeBaseViewModel as ChooseWiFiViewModel

class HomeBaseChooseWiFiActivity : BaseProfileActivity() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read once from the intent in onCreate and passed to every network fetch.
     */
    private lateinit var token: String
    /**
     * Fixed in onCreate from the intent and decides on each resume between fetching and showing
     * the permission message.
     */
    private var locationPermissionDenied = false
    lateinit var listAdapter: HomeBaseWifiAdapter
    private val viewModel: ChooseWiFiViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ChooseWiFiViewModel::class.java) }
    private val disposables = CompositeDisposable()
    val binding: ActivityHomeBaseChooseWifiBinding by lazy { ActivityHomeBaseChooseWifiBinding.inflate(layoutInflater) }

    /**
     * Hides the list and shows the degraded image with the empty-list text. INVISIBLE keeps the
     * second description's space in the layout, while the list is GONE.
     */
    fun showEmptyState() {
        binding.homeBaseChooseWifiDescription2.visibility = View.INVISIBLE
        listAdapter.submitList(listOf())
        binding.homeBaseWifiList.visibility = View.GONE
        binding.homeBaseDegradedImage.visibility = View.VISIBLE
        binding.homeBaseDegradedDescription.text = getString(R.string.home_base_choose_wifi_empty_description)
        binding.homeBaseDegradedDescription.visibility = View.VISIBLE
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
        toolbarHelper.menuRes = R.menu.menu_activity_home_base_choose_wifi
        toolbarHelper.navigationListener = View.OnClickListener { finish() }
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        token = intent.getStringExtra("EXTRA_LOCAL_TOKEN") ?: ""
        locationPermissionDenied = intent.getBooleanExtra("EXTRA_HOME_BASE_LOCATION_PERMISSION_DENIED", false)
        listAdapter = HomeBaseWifiAdapter().apply {
            // Copies every extra this activity was started with and adds the chosen SSID, so the
            // password screen gets the token and other values along with it.
            onWifiClick = { networkData ->
                Timber.d("selected network: $networkData")
                val extras = intent.extras ?: Bundle()
                extras.putString("EXTRA_SSID", networkData.ssid)
                startActivityByType(
                    R.string.HomeBaseEnterWiFiPasswordActivity,
                    extras,
                    -1
                )
            }
        }
        binding.homeBaseWifiList.apply {
            layoutManager = LinearLayoutManager(this@HomeBaseChooseWiFiActivity)
            adapter = listAdapter
        }
        ViewCompat.setAccessibilityHeading(binding.homeBaseChooseWifiTitle, true)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!locationPermissionDenied) {
            // There is no guard here, so every resume starts a new fetch and refreshes the list.
            // The loading indicator shows from subscribe until the fetch ends on any path.
            // distinctBy keeps the first network for each SSID in list order, so a list with two
            // entries named "Home" shows one.
            disposables.add(
                viewModel.homeBaseService.fetchSetting(viewModel.homeBaseHelper.clientName, viewModel.homeBaseHelper.port)
                    .flatMap { viewModel.homeBaseService.fetchNetworkData(it, token) }
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe {
                        setLoadingVisible(true, null)
                    }
                    .doFinally {
                        setLoadingVisible(false, null)
                    }
                    .map { networks -> networks.distinctBy { it.ssid } }
                    .subscribe(
                        {
                            if (it.isEmpty()) {
                                showEmptyState()
                            } else {
                                // Undoes a degraded state left over from an earlier resume before
                                // the new list is shown.
                                binding.homeBaseDegradedDescription.visibility = View.GONE
                                binding.homeBaseDegradedImage.visibility = View.GONE
                                binding.homeBaseChooseWifiDescription2.visibility = View.VISIBLE
                                listAdapter.submitList(it)
                                binding.homeBaseWifiList.visibility = View.VISIBLE
                            }
                        },
                        {
                            // Any failure in either fetch shows the same empty state as a list
                            // with no networks.
                            showEmptyState()
                        }
                    )
            )
        } else {
            // Same layout as showEmptyState, but the degraded text explains the missing location
            // permission.
            binding.homeBaseChooseWifiDescription2.visibility = View.INVISIBLE
            listAdapter.submitList(listOf())
            binding.homeBaseWifiList.visibility = View.GONE
            binding.homeBaseDegradedImage.visibility = View.VISIBLE
            binding.homeBaseDegradedDescription.text = getString(R.string.home_base_choose_wifi_location_permission_denied_description)
            binding.homeBaseDegradedDescription.visibility = View.VISIBLE
        }
    }
}
