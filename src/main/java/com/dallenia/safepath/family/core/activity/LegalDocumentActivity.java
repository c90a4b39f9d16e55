/*
 * Shows a legal document from an intent extra in a WebView, with accept and deny buttons. onCreate
 * injects its services, binds the layout and logs the prompt. It then reads the LegalDocument and
 * sets up the buttons depending on whether acceptance is required. createRequest supplies the
 * function that the accept button's flow (ViewClickDispatcher case 14) uses to turn the loaded
 * documents into the accept call.
 */
package com.dallenia.safepath.family.core.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;

import app.analytics.user.UploadListenerHub;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.DashboardItemBinding;
import app.feedback.callbacks.ActionClickListener;
import app.feedback.callbacks.ViewClickDispatcher;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import androidx.viewbinding.ViewBindings;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import presentation.BaseUpgradeActivity;

import java.nio.charset.StandardCharsets;

public class LegalDocumentActivity extends BaseUpgradeActivity {

    public static final int DEFAULT_VALUE = 0;

    public final CompositeDisposable disposables2 = new CompositeDisposable();

    public DashboardItemBinding binding;

    public UploadListenerHub analytics;

    public LegalDocumentService legalService;
    public EventBus eventBus;

    /**
     * Read from the "EXTRA_LEGAL_DOCUMENT" parcelable extra. It stays null when the intent or the
     * extra is missing, and in that case no button is wired and the WebView is left empty.
     */
    public LegalDocument legalDocument;

    /**
     * The accept button's request (ViewClickDispatcher case 14): once the pending legal documents
     * are loaded, they are accepted.
     */
    public final io.reactivex.rxjava3.functions.Function<Object, io.reactivex.rxjava3.core.CompletableSource> createRequest() {
        // The incoming value is ignored. Every emission maps to the same acceptLegalDocuments()
        // completable.
        return documents -> legalService.acceptLegalDocuments();
    }

    @Override
    public final void afterContentViewSet() {
        // Sets the toolbar title before applyToolbar applies the configuration.
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.withTitle(StringIds.legal_document_toolbar_title);
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fills the base-class fields (upgradeService, ringSyncHelper, schedulerProvider and
        // others) and this class's services before super.onCreate runs.
        ActivityComponentImpl c = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = c.appComponent.notificationHelper();
        analyticsEventLogger = c.appComponent.uploadListenerHub();
        upgradeService = c.appComponent.upgradeService();
        ringSyncHelper = c.appComponent.ringSyncHelperProvider.get();
        schedulerProvider = c.appComponent.schedulersProvider.get();
        analytics = c.appComponent.uploadListenerHub();
        legalService = c.appComponent.legalDocumentService();
        eventBus = c.appComponent.eventBusProvider.get();

        super.onCreate(savedInstanceState);
        // Checks the required views one by one. id is updated before each lookup, so the exception
        // below names the first view that was missing.
        View view = getLayoutInflater().inflate(LayoutIds.activity_legal_document, null, false);
        int id = ViewIds.activity_legal_document_accept_button;
        Button acceptButton = (Button) ViewBindings.findChildViewById(view, id);
        if (acceptButton != null) {
            id = ViewIds.activity_legal_document_deny_button;
            Button denyButton = (Button) ViewBindings.findChildViewById(view, id);
            if (denyButton != null) {
                id = ViewIds.activity_legal_document_web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    id = ViewIds.app_bar;
                    View appBar = ViewBindings.findChildViewById(view, id);
                    if (appBar != null) {
                        // The app bar is bound through AppBarBinding.bind rather than by a manual
                        // lookup chain.
                        AppBarBinding appBarBinding = AppBarBinding.bind(appBar);
                        setContentView((binding = new DashboardItemBinding((ConstraintLayout) view, acceptButton,
                                denyButton, webView, appBarBinding, 3)).getRoot());
                        // Logged as soon as the layout is shown, before the document is read, so
                        // the event is sent even when no document arrives.
                        analytics.notifyFailure("LegalNoticePrompt");
                        if (getIntent() != null) {
                            legalDocument = getIntent().getParcelableExtra("EXTRA_LEGAL_DOCUMENT");
                        }

                        // With no document, the method returns with the buttons unwired. The
                        // description HTML is UTF-8 encoded and then Base64 encoded, and passed to
                        // loadData with the "base64" encoding, so its characters are not treated
                        // as URL syntax.
                        if (legalDocument != null) {
                            // If acceptance is not required, viewC's text becomes the dismiss
                            // string and viewD is hidden. Otherwise viewD is wired to
                            // ActionClickListener case 11. In both cases viewC is wired to
                            // ViewClickDispatcher case 14.
                            if (!legalDocument.isAcceptanceRequired()) {
                                ((Button) binding.viewC).setText(StringIds.legal_document_dismiss);
                                ((Button) binding.viewD).setVisibility(View.GONE);
                            } else {
                                ((Button) binding.viewD).setOnClickListener(new ActionClickListener(this, 11));
                            }
                            ((Button) binding.viewC).setOnClickListener(new ViewClickDispatcher(this, 14));
                            ((WebView) binding.viewE).loadData(
                                    Base64.encodeToString(legalDocument.getDescription().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT),
                                    "text/html; charset=utf-8",
                                    "base64"
                            );
                        }
                        // Normal exit. Only a failed view lookup reaches the exception below.
                        return;
                    }
                }
            }
        }
        // The message uses the resource name of the id that was looked up last, which is the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
