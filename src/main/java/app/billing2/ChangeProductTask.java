/*
 * After the account has been refreshed, this action switches the subscription from the current
 * product to the one in `nextProductDetails`. It looks up the price plan whose product id matches
 * the next product in the activity's loaded plans. It blocks to read the current plan from the
 * price-plan service, then finds the loaded `ProductDetails` for that plan's product. If a
 * purchase, the current details and the next plan are all present, it asks the service for the
 * billing change type and subscribes a `PurchaseChangeConsumer` to the result. That subscription
 * is tracked in the activity's `disposables`.
 */
package app.billing2;

import androidx.compose.ui.platform.RxHelpers;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;

import java.util.Iterator;
import java.util.List;

public final class ChangeProductTask implements io.reactivex.rxjava3.functions.Action {
    public final InAppSubscriptionActivity activity;
    /**
     * Raw list that may be null. Only its first element is ever read, as the purchase to change.
     */
    public final List purchases;
    public final ProductDetails nextProductDetails;

    public ChangeProductTask(InAppSubscriptionActivity activity, List list, ProductDetails nextProductDetails) {
        this.activity = activity;
        this.purchases = list;
        this.nextProductDetails = nextProductDetails;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        InAppSubscriptionActivity inAppSubscriptionActivity = this.activity;
        List list = this.purchases;
        ProductDetails nextDetails = this.nextProductDetails;
        // Throws `NullPointerException` if the activity or the next details are missing.
        // `purchases` is not checked because a null list is handled further down.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSubscriptionActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextDetails, "$nextProductDetails");
        timber.log.Timber.i("Refreshed account successfully. Change subscribed product.");
        Iterable iterable = inAppSubscriptionActivity.pricePlans;
        // A null list means the plans were never loaded. The lookup fails with
        // `UninitializedPropertyAccessException` before any search is done.
        if (iterable == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("availablePricePlans");
            throw null;
        }
        // Linear search where the first plan with an equal product id wins. If nothing matches,
        // `obj` is set to null, so `pricePlan2` is null and the change is skipped later.
        Iterator it = iterable.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((PricePlan) obj).getProductId(), nextDetails.getProductId())) {
                break;
            }
        }
        PricePlan pricePlan2 = (PricePlan) obj;
        // Blocks the calling thread until the current plan is emitted. An error from the `Single`
        // is thrown out of `run`.
        Object blockingGet = inAppSubscriptionActivity.getPricePlanService().getCurrent().blockingGet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockingGet, "pricePlanService.current.blockingGet()");
        PricePlan pricePlan3 = (PricePlan) blockingGet;
        Iterable iterable2 = inAppSubscriptionActivity.getProductDetails();
        if (iterable2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("availableProductDetails");
            throw null;
        }
        // Same first-match search, this time over product details, keyed by the current plan's
        // product id.
        Iterator it2 = iterable2.iterator();
        Object obj2;
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductDetails) obj2).getProductId(), pricePlan3.getProductId())) {
                break;
            }
        }
        ProductDetails currentDetails = (ProductDetails) obj2;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("Current price plan|id:%d|name:%s", pricePlan3.getId(), pricePlan3.getName());
        Object[] objArr = new Object[1];
        objArr[0] = currentDetails != null ? currentDetails.getProductId() : null;
        logger.d("Current ProductDetails|product:%s", objArr);
        Object[] objArr2 = new Object[2];
        // Logs -1 as the id when no next plan was found, so the `%d` placeholder still receives a
        // number.
        objArr2[0] = pricePlan2 != null ? pricePlan2.getId() : -1L;
        objArr2[1] = pricePlan2 != null ? pricePlan2.getName() : null;
        logger.d("Next price plan|id:%d|name:%s", objArr2);
        // A null or empty list yields no purchase. Any later purchases in the list are ignored.
        Purchase purchase = list != null ? (Purchase) kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        // If any one of the three lookups came up empty, the method only logs. Nothing is
        // subscribed, so no change is attempted.
        if (purchase == null || currentDetails == null || pricePlan2 == null) {
            logger.i("Required information not available. Can't change product subscribed");
        } else {
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = inAppSubscriptionActivity.disposables;
            io.reactivex.rxjava3.core.Single<BillingChangeType> billingChangeType = inAppSubscriptionActivity.getPricePlanService().getBillingChangeType(pricePlan2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingChangeType, "pricePlanService.getBill\u2026ChangeType(nextPricePlan)");
            // Adding the subscription to the activity's composite lets it be disposed along with
            // the activity's other work. On success, the consumer receives the first purchase, the
            // current details and the next details. Errors go to `ErrorLogConsumer`.
            disposables.add(RxHelpers.e(billingChangeType, inAppSubscriptionActivity.getSchedulerProvider()).subscribe(new PurchaseChangeConsumer(inAppSubscriptionActivity, purchase, currentDetails, nextDetails), ErrorLogConsumer.INSTANCE));
        }
    }
}
