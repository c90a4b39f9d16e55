package domain;

import com.dallenia.safepath.family.core.data.repository.Repository;

/** Sends the user's feedback: its repository's replace() posts one Feedback to the server. */
public final class AnalyticsEvent2 {
    public final Repository repository;

    public AnalyticsEvent2(Repository repository) {
        this.repository = repository;
    }
}
