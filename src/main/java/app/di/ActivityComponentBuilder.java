package app.di;

/**
 * What a broadcast receiver gets from BaseAppReceiver.getSession(): the component it reads its
 * dependencies from (ActivityComponentBuilderImpl).
 */
public interface ActivityComponentBuilder {
}
