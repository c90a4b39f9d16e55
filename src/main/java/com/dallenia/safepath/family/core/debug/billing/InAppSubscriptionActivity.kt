/*
 * Shows the store's subscription products in a list and lets a tester buy, change or restore a
 * subscription. onCreate builds the billing chain by hand: a BillingConnector and an
 * InAppSubscriptionGateway over a SubscriptionRepository, both wrapped in a SubscriptionQuerier.
 * It then registers this activity as the connector's purchase listener and the adapter's selection
 * listener. Loaded product details come back through onSkuDetailsLoaded, and a tapped row comes
 * back through onProductSelected. A successful purchase's token and first product go to the server
 * through sendSubscription. The Rx subscriptions opened in onCreate, onProductSelected and
 * sendSubscription all go into one CompositeDisposable, which onDestroy disposes.
 */
package com.dallenia.safepath.family.core.debug.billing

import actions.CompletionActions
import android.os.Bundle
import android.widget.Button
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.service.InAppSubscriptionService as InAppSubscriptionApi
import app.billing.BillingConnector
import app.billing.InAppSubscriptionManager
import app.billing.SubscriptionQuerier
import accountsettings.MultiActionRunnable
import app.ui.click.ClickHandler
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.InAppSubscription
import com.dallenia.safepath.family.core.data.model.PricePlan
import com.dallenia.safepath.family.core.data.repository.SubscriptionRepository
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.InAppSubscriptionGateway
import com.dallenia.safepath.family.core.data.service.InAppSubscriptionMapper
import com.dallenia.safepath.family.core.exception.RequestErrorException
import app.ui.binding2.ActivityInAppSubscriptionBinding
import app.di.ActivityComponentImpl
import app.dispatch2.SubscriptionListRunnable
import api.error.ApiErrorCode
import parentalcontrol.timelimit.ClickRouter
import resources.R
import app.device.SchedulerProvider
import app.billing2.ChangeProductTask
import app.billing2.ErrorLogConsumer2
import subscriptions.SyncErrorConsumer
import app.ui.callbacks.UiTask
import app.common2.ToolbarHelper
import presentation.BaseActivity
import java.util.Objects

class InAppSubscriptionActivity : BaseActivity(), BillingConnector.PurchaseListener,
    InAppSubscriptionAdapter.ProductSelectionListener {

    var productDetails: List<ProductDetails>? = null

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var sessionManager: session.SessionManager

    lateinit var inAppSubscriptionManager: InAppSubscriptionManager

    lateinit var accountService: AccountService2

    lateinit var pricePlanService: DevicePlanLimits

    @JvmField
    var pricePlans: List<PricePlan>? = null

    // Inflates the layout and binds the required views, failing on a missing one
    val binding: ActivityInAppSubscriptionBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_in_app_subscription, null, false)
        // id always holds the view currently being looked up. The lookups run in order: purchase
        // button, recycler view, restore button. So when one is missing, the exception below names
        // the first absent view.
        var id = R.id.in_app_subscription_button
        val inAppSubscriptionButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button?
        if (inAppSubscriptionButton != null) {
            id = R.id.in_app_subscription_recycler_view
            val inAppSubscriptionRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (inAppSubscriptionRecyclerView != null) {
                id = R.id.restore_subscription_button
                val restoreSubscriptionButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button?
                if (restoreSubscriptionButton != null) {
                    // Reached only when all three views exist. The inflated root must be a
                    // ConstraintLayout, or this cast throws instead of the NullPointerException
                    // below.
                    return@lazy ActivityInAppSubscriptionBinding(
                        view as ConstraintLayout,
                        inAppSubscriptionButton,
                        inAppSubscriptionRecyclerView,
                        restoreSubscriptionButton
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Every Rx subscription this screen opens is added here, so onDestroy can cancel them
     * together. An RxJava CompositeDisposable that is already disposed disposes anything added
     * later at once, so a send started after destruction is cancelled immediately.
     */
    @JvmField
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    lateinit var inAppSubscriptionAdapter: InAppSubscriptionAdapter

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.toolbarTitleText = "In App Subscriptions"
        toolbarHelper.applyToolbar()
    }

    /**
     * All dependencies are assigned before super.onCreate is called. The repository, gateway and
     * querier are built here from app-component providers rather than injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = getActivityComponent() as ActivityComponentImpl
        analyticsEventLogger = activityComponent.appComponent.analyticsEventLogger()
        sessionManager = activityComponent.appComponent.sessionManager()
        val connector = BillingConnector(activityComponent.activity)
        val appComponent = activityComponent.appComponent
        // requireNonNull throws a NullPointerException with this message if Retrofit's create
        // returns null.
        val api = Objects.requireNonNull(
            appComponent.retrofitProvider.get().create(InAppSubscriptionApi::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        val preferences = appComponent.sharedPreferencesProvider.get()
        val gson = appComponent.gsonProvider.get() as Gson
        val apiGson = appComponent.apiGsonProvider.get()
        val repository = SubscriptionRepository(api, preferences, gson, apiGson)
        val gateway = InAppSubscriptionGateway(repository)
        // The field is typed as InAppSubscriptionManager, but later code casts it back to
        // SubscriptionQuerier to reach connector and service. It must therefore stay a
        // SubscriptionQuerier, or those casts throw ClassCastException.
        inAppSubscriptionManager = SubscriptionQuerier(connector, gateway)
        pricePlanService = activityComponent.appComponent.pricePlanServiceProvider.get() as DevicePlanLimits
        accountService = activityComponent.appComponent.accountServiceProvider.get()
        schedulerProvider = activityComponent.appComponent.schedulerProviderProvider.get()
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so the lazy inflation and the missing-view check run
        // here.
        setContentView(binding.root)
        binding.run {
            // The adapter reports taps to this activity. The connector's purchaseListener is also
            // set to this activity, so product lists and purchase results arrive in
            // onSkuDetailsLoaded, onPurchaseSuccess and onPurchaseFailed.
            inAppSubscriptionAdapter = InAppSubscriptionAdapter(this@InAppSubscriptionActivity)
            (inAppSubscriptionManager as SubscriptionQuerier).connector.purchaseListener =
                this@InAppSubscriptionActivity
            inAppSubscriptionRecyclerView.apply {
                layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(this@InAppSubscriptionActivity)
                adapter = inAppSubscriptionAdapter
            }
            // Adds a divider line between the vertically stacked product rows.
            inAppSubscriptionRecyclerView.addItemDecoration(
                androidx.recyclerview.widget.DividerItemDecoration(
                    this@InAppSubscriptionActivity,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
                )
            )
            // Restore queries the purchases the store already holds and hands the answer to a
            // PurchasesResponseHandler built with this activity.
            restoreSubscriptionButton.setOnClickListener { inAppSubscriptionManager.querySubscriptions(app.billing2.PurchasesResponseHandler(this@InAppSubscriptionActivity)::onQueryPurchasesResponse) }

            inAppSubscriptionButton.setOnClickListener(ClickRouter(this@InAppSubscriptionActivity, 15))
            val subscriptionGateway =
                (inAppSubscriptionManager as SubscriptionQuerier).service as InAppSubscriptionGateway
            // When the screen opens, the repository's get(null) result is flat-mapped to a
            // Completable by InAppSubscriptionMapper over the same gateway. The result is then
            // passed to RxHelpers.b with the scheduler provider.
            val completable = RxHelpers.b(
                subscriptionGateway.repository.get(null).flatMapCompletable(InAppSubscriptionMapper(subscriptionGateway)),
                schedulerProvider
            )
            // Errors go to SyncErrorConsumer and completion to
            // CompletionActions.IN_APP_SUBSCRIPTION_LOADED. The observer itself is added to
            // disposables, so a load still running when the screen closes is cancelled.
            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(SyncErrorConsumer, CompletionActions.IN_APP_SUBSCRIPTION_LOADED)
            completable.subscribe(observer)
            disposables.add(observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending loads, refreshes and sends, so their callbacks no longer run against the
        // destroyed activity.
        disposables.dispose()
    }

    override fun onSkuDetailsLoaded(productDetailsList: List<ProductDetails>?) {
        timber.log.Timber.i("onProductsRequested")
        // View.post runs SubscriptionListRunnable on the main thread, whatever thread the billing
        // callback came on. A null list is passed along as is.
        binding.root.post(SubscriptionListRunnable(productDetailsList, this))
    }

    /**
     * Logs the raw purchase JSON, or "N/A" when the purchase is null. Both values are null-safe,
     * so a null result and a null purchase only log.
     */
    override fun onPurchaseSuccess(responseCode: BillingResult?, purchase: Purchase?) {
        timber.log.Timber.i(
            "onPurchaseSuccess|responseCode:%d|purchase:%s",
            responseCode?.responseCode,
            purchase?.originalJson ?: "N/A"
        )
        purchase?.apply {
            // Only the first entry of purchase.products is sent. An empty list or a null purchase sends
            // nothing.
            val subscriptionSource = purchase.products.firstOrNull()
            subscriptionSource?.let {
                val inAppSubscription = InAppSubscription(this.purchaseToken, it)
                sendSubscription(inAppSubscription)
            }
        }
    }

    /**
     * A failed or cancelled purchase is only logged; the tester sees no message.
     */
    override fun onPurchaseFailed(responseCode: BillingResult?) {
        timber.log.Timber.i(
            "onPurchaseFailed|responseCode:%d",
            responseCode?.responseCode
        )
    }

    /**
     * Checks existing subscriptions first. With a null or empty list, a new purchase for the
     * tapped product is started through the connector. Otherwise the account is refreshed, and
     * ChangeProductTask receives the current purchases together with the new product.
     */
    override fun onProductSelected(productDetails: ProductDetails) {
        (inAppSubscriptionManager as SubscriptionQuerier).querySubscriptions { _, mutableList ->
            if (mutableList.isNullOrEmpty()) {
                (inAppSubscriptionManager as SubscriptionQuerier).connector.let {
                    val logger = timber.log.Timber.Forest
                    logger.i(
                        "Subscribe product|Product:%s",
                        productDetails.productId
                    )
                    // The Completable wrapping UiTask is handed to RxHelpers.g. A non-null return
                    // is logged as an error.
                    val error = RxHelpers.g(io.reactivex.rxjava3.core.Completable.fromAction(UiTask(it, productDetails, 5)))
                    if (error != null) {
                        logger.e(error)
                    }
                }
            } else {
                // The refresh subscription is kept in disposables. Its errors go to
                // ErrorLogConsumer2, so a failed refresh never reaches ChangeProductTask.
                disposables.add(
                    RxHelpers.b(accountService.refresh(), schedulerProvider)
                        .subscribe(
                            ChangeProductTask(this, mutableList, productDetails),
                            ErrorLogConsumer2
                        )
                )
            }
        }
    }

    /**
     * Sends the purchase to the server through the repository. The Maybe from
     * sendInAppSubscription is turned into a Completable that ignores any value, so only success
     * or failure matters.
     */
    fun sendSubscription(inAppSubscription: InAppSubscription) {
        timber.log.Timber.i("Send InAppSubscription")
        val gateway = (inAppSubscriptionManager as SubscriptionQuerier).service as InAppSubscriptionGateway
        val completable = RxHelpers.b(
            io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable((gateway.repository as SubscriptionRepository).sendInAppSubscription(inAppSubscription)),
            schedulerProvider
        )
        // Only a RequestErrorException becomes a message, chosen by its requestError code. For
        // example, CONFLICT shows the "already has an active subscription" text. Any other
        // Throwable is neither shown nor logged here.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
            io.reactivex.rxjava3.functions.Consumer<Throwable> { error ->
                if (error is RequestErrorException) {
                    when (error.requestError) {
                        ApiErrorCode.UNAUTHORIZED ->
                            showMessage("This SafePath subscription is already being used " +
                                            "in a different SafePath account. Please use " +
                                            "that SafePath account instead.")
                        ApiErrorCode.NOT_ALLOWED ->
                            showMessage("We could not find an active SafePath subscription in the store.")
                        ApiErrorCode.CONFLICT ->
                            showMessage("This SafePath account already has an active SafePath subscription")
                        else -> {
                            // Any code not matched above is logged and answered with one generic
                            // failure message.
                            timber.log.Timber.i("Unexpected error:%s", error.requestError.toString())
                            showMessage("In App Subscription failed to to be sent to server")
                        }
                    }
                }
            },
            MultiActionRunnable(this, 7)
        )
        completable.subscribe(observer)
        disposables.add(observer)
    }

    /** Tells the tester why the subscription was not sent, in a message dialog. */
    fun showMessage(message: String) {
        showMessageDialog(message)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
