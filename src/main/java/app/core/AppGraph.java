/*
 * Wires the feature-level dependency graph. The constructor turns the app, core and platform
 * components, the config and the sync provider into factories, wraps most of them with
 * LazyFactory.memoize, and stores the results in public final fields. The accessor methods at the
 * bottom pull finished objects out by calling get(); the constructor itself calls get() on none of
 * them. Many bindings share the single CacheHolder, the lazyClock plus app executor pair,
 * taskRunner and fileExporter. Groups are merged through SetFactory, which takes one list of
 * single entries and one list of whole sets contributed by the core component.
 */
package app.core;

import java.util.List;

import keys.CacheKeyBuilder;

public final class AppGraph extends FeatureGraph {
    /**
     * parent and base are the same objects as the constructor's appGraph and coreGraph. Later
     * parts of the constructor and the accessors read them through these fields.
     */
    public final AppComponent parent;
    public final CoreComponent base;
    /**
     * One CacheHolder per graph, built from config. It is handed to the repository, task registry,
     * task runner, bitmap cache, loader, registry, cursor, reader, writer, session reporter and
     * data store, so they all share this one holder.
     */
    public final CacheHolder cache;

    public AppGraph(AppComponent appGraph, CoreComponent coreGraph, AppInfo config,
                    SyncProvider syncProvider, PlatformComponent platformGraph) {
        this.parent = appGraph;
        this.base = coreGraph;

        // This single builder is passed to the config adapter, the keyed binding and the frame
        // source, so those three share one instance.
        CacheKeyBuilder cacheKeyBuilder = new CacheKeyBuilder();

        this.cache = new CacheHolder(config);

        // The repository comes first because the config adapter and keyed bindings take
        // lazyRepository. Java rejects reading a blank final field through this.name before it is
        // assigned, so each binding must stay below the ones it consumes.
        this.lazyRepository = LazyFactory.memoize(new RepositoryFactory(
                coreGraph.context,
                this.cache,
                appGraph.profileDataCodec,
                0
        ));

        this.lazyConfig = LazyFactory.memoize(new ConfigAdapterFactory(cacheKeyBuilder, this.lazyRepository, 1));

        int baseSize = SetFactory.sizeHint;

        // App state merges lazyConfig, as a single entry, with the core component's two app-state
        // sets. getAppState returns what AppStateFactory produces from this merged set.
        List appStateEntries = androidx.lifecycle.h0_2.o(1);
        List appStateSets = androidx.lifecycle.h0_2.o(2);
        appStateSets.add(coreGraph.appStateSetPrimary);
        appStateSets.add(coreGraph.appStateSetSecondary);
        appStateEntries.add(this.lazyConfig);
        SetFactory configBuilder = new SetFactory(appStateEntries, appStateSets);

        this.lazyAppState = LazyFactory.memoize(new AppStateFactory(configBuilder,
                0));

        // lazyClock is paired with the app executor for network, drawer, pathCache,
        // typefaceFactory, shaper, layout and spacer.
        this.lazyClock = LazyFactory.memoize(ClockFactory.INSTANCE);

        this.lazyNetwork = LazyFactory.memoize(new NetworkFactory(
                this.lazyClock,
                appGraph.executor,
                0
        ));

        // Unlike the other bindings, these two are stored unwrapped. Both are built from the same
        // config as cache.
        this.cacheFactory = new CacheFactory(config);
        this.storeFactory = new StoreFactory(config);

        this.taskRegistry = LazyFactory.memoize(new TaskRegistryFactory(
                appGraph.imageMetadataStore,
                appGraph.namedResourceLoader,
                this.cache,
                this.storeFactory,
                coreGraph.backgroundExecutor
        ));

        // pathFilter and pathSorter both wrap syncProvider and are passed only to
        // TaskRunnerFactory.
        PathFilterFactory pathFilter = new PathFilterFactory(1, syncProvider);
        MultiFactory pathSorter = new MultiFactory(3, syncProvider);
        // Read once here and passed to each later factory that takes a timeout argument.
        TimeoutConfig timeoutConfig = BasePreferences.timeoutConfig;

        // taskRunner takes the widest set of inputs. apiClientFactory, canvasProvider,
        // forwardScopeProvider, pathScannerProvider and stabilizerFactory are all built on it, so
        // a change here reaches the jobs, styles, scanner, sorter and publisher sets.
        this.taskRunner = LazyFactory.memoize(new TaskRunnerFactory(
                appGraph.workerPool,
                appGraph.executor,
                appGraph.logFileManager,
                this.cacheFactory,
                this.cache,
                coreGraph.settingsRepository,
                this.taskRegistry,
                pathFilter,
                pathSorter,
                appGraph.configSyncExecutor,
                coreGraph.previewFrameTaskFactory,
                appGraph.pathCache,
                coreGraph.backgroundExecutor
        ));

        ApiClientFactory apiClientFactory = new ApiClientFactory(
                this.taskRunner,
                1
        );

        // The job set holds one core entry, lazyNetwork and apiClientFactory as entries, plus the
        // two core job sets. renderer is later built on jobs, and both createSnapshot and
        // createPreview read jobs directly.
        List jobEntries = androidx.lifecycle.h0_2.o(3);
        List jobSets = androidx.lifecycle.h0_2.o(2);
        jobEntries.add(coreGraph.jobEntry);
        jobSets.add(coreGraph.jobSetPrimary);
        jobSets.add(coreGraph.jobSetSecondary);
        jobEntries.add(this.lazyNetwork);
        jobEntries.add(apiClientFactory);
        SetFactory jobSet = new SetFactory(jobEntries, jobSets);

        this.jobs = LazyFactory.memoize(new JobSetFactory(jobSet, 0));

        // bitmapCache and loader are consumed together by fetcher, textSource, resolver and
        // ticker. All four take the same shape of bitmapCache, timeoutConfig, loader and an int.
        this.bitmapCache = LazyFactory.memoize(new BitmapCacheFactory(
                appGraph.workerPool,
                appGraph.imageCache,
                appGraph.imageOptions,
                this.cacheFactory,
                this.cache,
                appGraph.imageMetadataStore
        ));

        this.loader = LazyFactory.memoize(new LoaderFactory(
                appGraph.workerPool,
                appGraph.imageCache,
                this.cacheFactory,
                this.cache,
                appGraph.imageMetadataStore,
                appGraph.assetManager,
                coreGraph.resources
        ));

        this.fetcher = LazyFactory.memoize(new FetcherFactory(
                this.bitmapCache,
                timeoutConfig,
                this.loader,
                0
        ));

        this.drawer = LazyFactory.memoize(new DrawerFactory(
                this.lazyClock,
                appGraph.executor,
                0
        ));

        CanvasProviderFactory canvasProvider = new CanvasProviderFactory(
                this.taskRunner,
                timeoutConfig,
                0
        );

        // The style set holds two core entries and two core sets plus fetcher, drawer and
        // canvasProvider. The result is the StyleStore that the snapshot and preview read first.
        List styleEntries = androidx.lifecycle.h0_2.o(5);
        List styleSets = androidx.lifecycle.h0_2.o(2);
        styleEntries.add(coreGraph.styleEntryPrimary);
        styleEntries.add(coreGraph.styleEntrySecondary);
        styleSets.add(coreGraph.styleSetPrimary);
        styleSets.add(coreGraph.styleSetSecondary);
        styleEntries.add(this.fetcher);
        styleEntries.add(this.drawer);
        styleEntries.add(canvasProvider);
        SetFactory styleSet = new SetFactory(styleEntries, styleSets);

        this.styles = LazyFactory.memoize(new StyleSetFactory(0, styleSet));

        this.textSource = LazyFactory.memoize(new TextSourceFactory(
                this.bitmapCache,
                timeoutConfig,
                this.loader, 1
        ));

        this.pathCache = LazyFactory.memoize(new PairFactory(this.lazyClock, appGraph.executor,
                0));

        this.typefaceFactory = LazyFactory.memoize(new TypefaceFactory(this.lazyClock, appGraph.executor,
                2));

        this.defaults = LazyFactory.memoize(androidx.activity.l_2.i);

        // Built over defaults and timeoutConfig. It only enters the graph as an entry of the
        // registry set.
        DefaultsFactory removedDefaults = new DefaultsFactory(
                this.defaults,
                timeoutConfig,
                0
        );

        // The registry set holds typefaceFactory and removedDefaults as entries, next to core's
        // registrySet. registry also takes the shared cache.
        List registryEntries = androidx.lifecycle.h0_2.o(2);
        List registrySets = androidx.lifecycle.h0_2.o(1);
        registrySets.add(coreGraph.registrySet);
        registryEntries.add(this.typefaceFactory);
        registryEntries.add(removedDefaults);
        SetFactory registrySet = new SetFactory(registryEntries, registrySets);

        this.registry = LazyFactory.memoize(new RegistryFactory(registrySet, this.cache, 0));

        // This is the same TypefaceFactory class as typefaceFactory, but with registry,
        // timeoutConfig and 1 as inputs. It is a separate provider that feeds only the scanner
        // set.
        TypefaceFactory scannerFactory = new TypefaceFactory(
                this.registry,
                timeoutConfig,
                1
        );

        ForwardScopeFactory forwardScopeProvider = new ForwardScopeFactory(
                this.taskRunner,
                timeoutConfig,
                1
        );

        // The scanner set holds two core entries, two core sets, textSource, pathCache,
        // scannerFactory and forwardScopeProvider.
        List scannerEntries = androidx.lifecycle.h0_2.o(6);
        List scannerSets = androidx.lifecycle.h0_2.o(2);
        scannerEntries.add(coreGraph.scannerEntryPrimary);
        scannerEntries.add(coreGraph.scannerEntrySecondary);
        scannerSets.add(coreGraph.scannerSetPrimary);
        scannerSets.add(coreGraph.scannerSetSecondary);
        scannerEntries.add(this.textSource);
        scannerEntries.add(this.pathCache);
        scannerEntries.add(scannerFactory);
        scannerEntries.add(forwardScopeProvider);
        SetFactory scannerSet = new SetFactory(scannerEntries, scannerSets);

        // ScannerFactory is used again for renderer, with jobs and 1. The two bindings are
        // separate instances over different inputs.
        this.scanner = LazyFactory.memoize(new ScannerFactory(scannerSet, 2));

        this.cursor = LazyFactory.memoize(new CursorFactory(
                this.cache,
                appGraph.namedResourceLoader
        ));

        // cursor reaches the pipeline only through this stage, which is the pipeline set's single
        // entry beside core's pipelineSet.
        FilterStageFactory filterStageFactory = new FilterStageFactory(
                this.cursor,
                timeoutConfig,
                0
        );

        List pipelineEntries = androidx.lifecycle.h0_2.o(1);
        List pipelineSets = androidx.lifecycle.h0_2.o(1);
        pipelineSets.add(coreGraph.pipelineSet);
        pipelineEntries.add(filterStageFactory);
        SetFactory pipelineSet = new SetFactory(pipelineEntries, pipelineSets);

        this.pipeline = LazyFactory.memoize(new MultiFactory(1, pipelineSet));

        this.shaper = LazyFactory.memoize(new ShaperFactory(this.lazyClock, appGraph.executor,
                0));

        // The painter set holds shaper plus core's painterSet. PainterFactory is reused for sorter
        // with a different set and 0.
        List painterEntries = androidx.lifecycle.h0_2.o(1);
        List painterSets = androidx.lifecycle.h0_2.o(1);
        painterSets.add(coreGraph.painterSet);
        painterEntries.add(this.shaper);
        SetFactory painterSet = new SetFactory(painterEntries, painterSets);

        this.painter = LazyFactory.memoize(new PainterFactory(painterSet, 1));

        this.keyed = LazyFactory.memoize(new KeyedFactory(cacheKeyBuilder, this.lazyRepository));

        PathScannerFactory pathScannerProvider = new PathScannerFactory(
                this.taskRunner,
                0
        );

        // The sorter set holds four core entries, three core sets, keyed and pathScannerProvider.
        // sorter also feeds sessionReporter.
        List sorterEntries = androidx.lifecycle.h0_2.o(6);
        List sorterSets = androidx.lifecycle.h0_2.o(3);
        sorterEntries.add(coreGraph.sorterEntryFirst);
        sorterEntries.add(coreGraph.sorterEntrySecond);
        sorterEntries.add(coreGraph.sorterEntryThird);
        sorterSets.add(coreGraph.sorterSetFirst);
        sorterSets.add(coreGraph.sorterSetSecond);
        sorterSets.add(coreGraph.sorterSetThird);
        sorterEntries.add(coreGraph.sorterEntryFourth);
        sorterEntries.add(this.keyed);
        sorterEntries.add(pathScannerProvider);
        SetFactory sorterSet = new SetFactory(sorterEntries, sorterSets);

        this.sorter = LazyFactory.memoize(new PainterFactory(sorterSet, 0));

        this.renderer = LazyFactory.memoize(new ScannerFactory(this.jobs, 1));

        // frameSource pairs renderer with the shared cacheKeyBuilder. Together with layout it
        // forms the sizer set, alongside core's sizerSet.
        FrameSourceFactory frameSource = new FrameSourceFactory(cacheKeyBuilder, this.renderer);

        this.layout = LazyFactory.memoize(new LayoutFactory(this.lazyClock, appGraph.executor, 0));

        List sizerEntries = androidx.lifecycle.h0_2.o(2);
        List sizerSets = androidx.lifecycle.h0_2.o(1);
        sizerSets.add(coreGraph.sizerSet);
        sizerEntries.add(frameSource);
        sizerEntries.add(this.layout);
        SetFactory sizerSet = new SetFactory(sizerEntries, sizerSets);

        this.sizer = LazyFactory.memoize(new SizerFactory(sizerSet, 1));

        // One FileExporter wraps syncProvider. It is shared by the sanitizer, the backup provider,
        // preview frame requests, the scoped, view, navigation, device-session and presence
        // bindings, and TypefaceProviderFactory.
        FileExporter fileExporter = new FileExporter(
                syncProvider
        );

        PlatformSanitizer platformSanitizer = new PlatformSanitizer(fileExporter);

        // The parser path runs from fileExporter through PlatformSanitizer into this stage with
        // the app executor. The stage is the only entry beside core's parserSet.
        ParserStageFactory parserStage = new ParserStageFactory(platformSanitizer, appGraph.executor);

        List parserEntries = androidx.lifecycle.h0_2.o(1);
        List parserSets = androidx.lifecycle.h0_2.o(1);
        parserSets.add(coreGraph.parserSet);
        parserEntries.add(parserStage);
        SetFactory parserSet = new SetFactory(parserEntries, parserSets);

        this.parser = LazyFactory.memoize(new ParserFactory(parserSet));

        this.resolver = LazyFactory.memoize(new ResolverFactory(
                this.bitmapCache,
                timeoutConfig,
                this.loader,
                0
        ));

        List resolverEntries = androidx.lifecycle.h0_2.o(1);
        // The same list object is passed twice, together with resolver. measurer depends on
        // resolver only through the returned set.
        SetFactory resolverSet = SetFactoryHelper.build(resolverEntries, this.resolver, resolverEntries,
                androidx.lifecycle.h0_2.o(0));

        this.measurer = LazyFactory.memoize(new MeasurerFactory(
                resolverSet,
                1
        ));

        this.spacer = LazyFactory.memoize(new SpacerFactory(this.lazyClock, this.parent.executor,
                0));

        StabilizerFactory stabilizerFactory = new StabilizerFactory(
                this.taskRunner,
                timeoutConfig,
                0
        );

        // publisher is built in two levels. spacer and stabilizerFactory, with core's
        // publisherSet, form PublisherStageFactory; MuxerFactory then combines that with the
        // ticker set, timeoutConfig and the log file manager.
        List publisherEntries = androidx.lifecycle.h0_2.o(2);
        List publisherSets = androidx.lifecycle.h0_2.o(1);
        publisherSets.add(this.base.publisherSet);
        publisherEntries.add(this.spacer);
        publisherEntries.add(stabilizerFactory);
        SetFactory publisherSet = new SetFactory(publisherEntries, publisherSets);

        PublisherStageFactory publisher = new PublisherStageFactory(publisherSet);

        this.ticker = LazyFactory.memoize(new TickerFactory(
                this.bitmapCache,
                timeoutConfig,
                this.loader,
                0
        ));

        List tickerEntries = androidx.lifecycle.h0_2.o(1);
        SetFactory tickerSet = SetFactoryHelper.build(tickerEntries, this.ticker, tickerEntries,
                androidx.lifecycle.h0_2.o(0));

        MuxerFactory muxerFactory = new MuxerFactory(
                publisher,
                tickerSet,
                timeoutConfig,
                this.parent.logFileManager,
                0
        );

        this.publisher = LazyFactory.memoize(muxerFactory);

        // removeRecord feeds the data store and the scoped, view and navigation bindings.
        RecordReplacer removeRecord = new RecordReplacer(
                config
        );

        DataStoreFactory removedData = new DataStoreFactory(
                this.cache,
                removeRecord,
                this.base.cleaner,
                this.storeFactory,
                this.base.jobRegistry
        );

        // The controller set holds one core entry and one core set. It reaches the graph only
        // through invalidControllerProvider inside sessionReporter.
        List controllerEntries = androidx.lifecycle.h0_2.o(1);
        List controllerSets = androidx.lifecycle.h0_2.o(1);
        controllerSets.add(this.base.controllerSet);
        controllerEntries.add(this.base.controllerEntry);
        SetFactory controllerSet = new SetFactory(controllerEntries, controllerSets);

        ControllerProviderFactory invalidControllerProvider = new ControllerProviderFactory(controllerSet);

        // Combines cache, app state, sorter, the report store, the data store, the clock and the
        // controller provider. It is passed only to TypefaceProviderFactory.
        SessionReporterFactory sessionReporter = new SessionReporterFactory(
                this.cacheFactory,
                this.cache,
                this.lazyAppState,
                this.sorter,
                this.base.reportStore,
                removedData,
                this.lazyClock,
                invalidControllerProvider
        );

        // These three thin factories over platformGraph supply the executor, name and config
        // inputs of ReaderFactory.
        PlatformExecutorFactory executorProvider = new PlatformExecutorFactory(
                platformGraph
        );

        PlatformNameFactory nameProvider = new PlatformNameFactory(
                platformGraph
        );

        PlatformConfigFactory configProvider = new PlatformConfigFactory(
                platformGraph
        );

        this.reader = LazyFactory.memoize(new ReaderFactory(
                executorProvider,
                nameProvider,
                configProvider,
                this.scanner,
                this.styles,
                this.painter,
                this.base.context,
                this.cache,
                this.parent.locationService,
                this.base.cacheInstance
        ));

        // A second use of LayoutFactory, this time over platformGraph and reader. Through it,
        // reader reaches TypefaceProviderFactory.
        LayoutFactory observeAggregate = new LayoutFactory(
                platformGraph,
                this.reader
        );

        this.writer = LazyFactory.memoize(
                new WriterFactory(this.cache, 0)
        );

        AutoExportFactory autoExportManager = new AutoExportFactory(
                0,
                platformGraph
        );

        SharingFactory sharingService = new SharingFactory(
                4,
                platformGraph
        );

        BackupProviderFactory backupProvider = new BackupProviderFactory(fileExporter);

        // SharingFactory is reused here over backupProvider with 1, separate from sharingService
        // built over platformGraph with 4.
        this.timer = LazyFactory.memoize(new SharingFactory(
                1,
                backupProvider
        ));

        // Shared by presenceProvider and TypefaceProviderFactory.
        PreviewFrameRequestFactory previewFrameRequestFactory = new PreviewFrameRequestFactory(
                this.parent.settingsSource,
                this.base.cacheInstance,
                this.writer,
                fileExporter,
                autoExportManager,
                sharingService,
                this.parent.executor,
                this.timer
        );

        // Filled in below once the providers that depend on it exist.
        this.typefaceProvider = new DelegatingValue();

        // The scoped, view, navigation, device-session and presence bindings take typefaceProvider
        // while its delegate is still null, and they are themselves inputs to
        // TypefaceProviderFactory. The DelegatingValue lets both sides refer to each other without
        // either being built first.
        this.scopedProvider = LazyFactory.memoize(new ScopedProviderFactory(
                removeRecord,
                this.typefaceProvider,
                fileExporter,
                0
        ));

        this.viewBridge = LazyFactory.memoize(new ViewBridgeFactory(
                removeRecord,
                this.typefaceProvider,
                fileExporter
        ));

        this.navigationProvider = LazyFactory.memoize(new NavigationFactory(
                removeRecord,
                this.typefaceProvider,
                fileExporter,
                1
        ));

        this.deviceSession = LazyFactory.memoize(new PairFactory(
                this.typefaceProvider,
                fileExporter,
                3
        ));

        this.presenceProvider = LazyFactory.memoize(new PresenceFactory(
                this.parent.workerPool,
                fileExporter,
                previewFrameRequestFactory,
                this.typefaceProvider
        ));

        StateFactory stateFactory = new StateFactory(
                this.parent.workerPool,
                this.base.cacheInstance
        );

        // The real binding behind typefaceProvider. It is not stored in a field, so
        // getTypefaceProvider reaches it only through the delegate.
        LazyValue typefaceSource = LazyFactory.memoize(new TypefaceProviderFactory(
                sessionReporter,
                this.parent.executor,
                fileExporter,
                observeAggregate,
                previewFrameRequestFactory,
                this.writer,
                this.base.eventHub,
                this.scopedProvider,
                this.viewBridge,
                this.navigationProvider,
                this.deviceSession,
                this.presenceProvider,
                stateFactory,
                this.parent.configSyncExecutor,
                this.parent.locationService,
                this.parent.workerPool,
                this.timer,
                this.defaults,
                this.parent.stateStore
        ));

        // The hand-off happens once. If a delegate is already present, the constructor fails
        // instead of replacing it.
        if (this.typefaceProvider.delegate != null) {
            throw new IllegalStateException();
        }

        // Assigned last, so that everything above already holds the wrapper. Before this line the
        // delegate field is null.
        this.typefaceProvider.delegate = typefaceSource;
    }

    /**
     * Declared after the constructor but assigned inside it. Because they are final, each is
     * assigned exactly once there.
     */
    public final LazyValue lazyRepository;
    public final LazyValue lazyConfig;
    public final LazyValue lazyAppState;
    public final LazyValue lazyClock;
    public final LazyValue lazyNetwork;
    public final CacheFactory cacheFactory;
    public final StoreFactory storeFactory;
    public final LazyValue taskRegistry;
    public final LazyValue taskRunner;
    public final LazyValue jobs;
    public final LazyValue bitmapCache;
    public final LazyValue loader;
    public final LazyValue fetcher;
    public final LazyValue drawer;
    public final LazyValue styles;
    public final LazyValue textSource;
    public final LazyValue pathCache;
    public final LazyValue typefaceFactory;
    public final LazyValue defaults;
    public final LazyValue registry;
    public final LazyValue scanner;
    public final LazyValue cursor;
    public final LazyValue pipeline;
    public final LazyValue shaper;
    public final LazyValue painter;
    public final LazyValue keyed;
    public final LazyValue sorter;
    public final LazyValue renderer;
    public final LazyValue layout;
    public final LazyValue sizer;
    public final LazyValue parser;
    public final LazyValue resolver;
    public final LazyValue measurer;
    public final LazyValue spacer;
    public final LazyValue ticker;
    public final LazyValue publisher;
    public final LazyValue reader;
    public final LazyValue writer;
    public final LazyValue timer;
    public final DelegatingValue typefaceProvider;
    public final LazyValue scopedProvider;
    public final LazyValue viewBridge;
    public final LazyValue navigationProvider;
    public final LazyValue deviceSession;
    public final LazyValue presenceProvider;

    /**
     * Each call fetches ten values through get() in a fixed order and passes them by position, so
     * this order must match Snapshot's constructor. publicConfig comes from the core component,
     * not from this graph.
     */
    public final Snapshot createSnapshot() {
        StyleStore store = (StyleStore) this.styles.get();
        Painter painter = (Painter) this.painter.get();
        Scanner scanner = (Scanner) this.scanner.get();
        JobSet jobs = (JobSet) this.jobs.get();
        Sorter sorter = (Sorter) this.sorter.get();
        PublicConfig publicConfig = (PublicConfig) this.base.publicConfig.get();
        Sizer sizer = (Sizer) this.sizer.get();
        Parser parser = (Parser) this.parser.get();
        Measurer measurer = (Measurer) this.measurer.get();
        Publisher publisher = (Publisher) this.publisher.get();
        Snapshot snapshot = new Snapshot(store, painter, scanner, jobs, sorter, publicConfig, sizer, parser, measurer, publisher);

        return snapshot;
    }

    /**
     * Uses the same ten values in the same order as createSnapshot but wraps them in a Preview.
     * Keep the two methods in step when adding an input.
     */
    public final Preview createPreview() {
        StyleStore store = (StyleStore) this.styles.get();
        Painter painter = (Painter) this.painter.get();
        Scanner scanner = (Scanner) this.scanner.get();
        JobSet jobs = (JobSet) this.jobs.get();
        Sorter sorter = (Sorter) this.sorter.get();
        PublicConfig publicConfig = (PublicConfig) this.base.publicConfig.get();
        Sizer sizer = (Sizer) this.sizer.get();
        Parser parser = (Parser) this.parser.get();
        Measurer measurer = (Measurer) this.measurer.get();
        Publisher publisher = (Publisher) this.publisher.get();
        Preview preview = new Preview(store, painter, scanner, jobs, sorter, publicConfig, sizer, parser, measurer, publisher);

        return preview;
    }

    public final TypefaceProvider getTypefaceProvider() {
        // Goes through the DelegatingValue, so it relies on the constructor having set the
        // delegate.
        TypefaceProvider provider = (TypefaceProvider) this.typefaceProvider.get();
        return provider;
    }

    public final AppState getAppState() {
        // The cast is checked only at run time. If the binding produces a different type, this
        // throws ClassCastException.
        return (AppState) this.lazyAppState.get();
    }
}
