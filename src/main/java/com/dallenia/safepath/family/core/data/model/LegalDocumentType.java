package com.dallenia.safepath.family.core.data.model;

/**
 * The kinds of legal documents the back end hands out.
 */
public enum LegalDocumentType {
    TermsAndConditions,
    PrivacyPolicy,
    ParentalConsent;
}
