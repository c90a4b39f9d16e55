/*
 * Builds a legal-consent message from a string resource and the app's document URLs. Also provides
 * a clickable span that opens one of those URLs and records which link was tapped.
 */
package app.common2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.user.UploadListenerHub;
import app.resources4.StringIds;
import app.ui.NoUnderlineClickableSpan;

import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.LegalDocumentType;

import java.util.List;

/**
 * Helper class to handle legal documents and agreements
 */
public final class LegalDocuments {

    /**
     * The resource must take three arguments in this order: terms URL, privacy policy URL, app
     * name. A document type absent from the list leaves an empty string, and when a type appears
     * more than once the last one wins.
     */
    @SuppressWarnings("ConstantConditions")
    public static String buildLegalText(
            final Context context,
            final int resId,
            final List<LegalDocument> legalDocuments) {
        final String appName = context.getString(StringIds.app_name);
        String termsAndConditionsUrl = "";
        String privacyPolicyUrl = "";
        for (final LegalDocument document :
                legalDocuments) {
            if (document.getType() == LegalDocumentType.PrivacyPolicy) {
                privacyPolicyUrl = document.getUrl();
            } else if (document.getType() == LegalDocumentType.TermsAndConditions) {
                termsAndConditionsUrl = document.getUrl();
            }
        }
        return context.getString(resId, termsAndConditionsUrl, privacyPolicyUrl, appName);
    }

    public static final class LegalLinkClickListener extends NoUnderlineClickableSpan {
        public String linkType;
        public String url;
        public UploadListenerHub analytics;
        public Context context;

        public LegalLinkClickListener(final Context context, final String linkType, final String url,
                final UploadListenerHub analytics) {
            this.context = context;
            this.linkType = linkType;
            this.url = url;
            this.analytics = analytics;
        }

        /**
         * The browser is started before the click is tracked, so if startActivity throws, nothing
         * is recorded.
         */
        @Override public final void onClick(final View widget) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            // Only the exact text privacy policy. (with the period) counts as the privacy link;
            // any other linkType is tracked as the user agreement.
            if (linkType.equals("privacy policy.")) {
                analytics.trackClick("PrivacyPolicyBtn");
            } else {
                analytics.trackClick("UserAgreementBtn");
            }
        }
    }
}
