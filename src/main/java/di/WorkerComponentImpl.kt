package di

/**
 * The component a worker's run reads its dependencies from: the same holder BaseRxWorker builds
 * (app.di.SubcomponentHolder over the AppComponent), under the name the workers cast it to.
 */
typealias WorkerComponentImpl = app.di.SubcomponentHolder
