package app.di;

/**
 * The component a worker reads its dependencies from (SubcomponentHolder, built by BaseRxWorker
 * for each run).
 */
public interface SubcomponentProvider {
}
