/*
 * Wires the app's object graph: the constructor takes the graph, config, app info and environment,
 * creates a ScopeLock and a CacheHolder, and turns each factory into a LazyValue field through
 * LazyFactory.memoize. Many factories take LazyValues assigned earlier, so the constructor's order
 * follows their dependencies. Several values are built from a SetProvider made of two lists that
 * mix config collections with lazy values and entry factories. The accessors, createSettingsState
 * and buildRoot call get() on these values, and buildRoot assembles a RootNode from them together
 * with app info, config and environment data.
 */
package app.core;

import android.content.Context;

import app.scope.ScopeLock;
import app.util.Checks;

import java.util.List;
import java.util.Set;

public final class AppComponent extends BaseComponent {
	/**
	 * Inputs from the caller: factories below read sources such as contextProvider, baseContext,
	 * sessionStore and resources from graph, and context, preferences, options and the per-group
	 * collections from config.
	 */
	public final AppGraph graph;
	public final AppConfig config;
	/**
	 * One lock per component, shared by sessionLoader, lockedStorage and the LockedPathFactory
	 * over pathProvider, so all three are built around the same instance.
	 */
	public final ScopeLock lock;
	public final AppInfo appInfo;
	public final Environment environment;
	/**
	 * Every LazyValue field is assigned once in the constructor from LazyFactory.memoize; values
	 * are read by calling get() and casting to the expected type where they are used.
	 */
	public final LazyValue resourceLoader;
	public final LazyValue iconSource;
	public final LazyValue baseSource;
	public final LazyValue labelFormatter;
	public final LazyValue iconSet;
	public final LazyValue uiLoader;
	/**
	 * Not lazy: built directly from the AppInfo and passed as the same instance to many factories
	 * below.
	 */
	public final CacheHolder cacheHolder;
	public final LazyValue storageLoader;
	public final LazyValue keyStore;
	public final LazyValue sessionLoader;
	public final LazyValue cacheLoader;
	public final LazyValue stateCache;
	public final LazyValue sessionBinder;
	public final LazyValue dataStore;
	public final LazyValue workQueue;
	public final LazyValue thumbnailLoader;
	public final LazyValue dispatcher;
	public final LazyValue fileIndex;
	public final LazyValue layoutSource;
	public final LazyValue playbackState;
	public final LazyValue audioSource;
	public final LazyValue eventSource;
	public final LazyValue renderSource;
	public final LazyValue lockedStorage;
	public final LazyValue lifecycleSource;
	public final LazyValue viewModelFactory;
	public final LazyValue analyticsTracker;
	public final LazyValue listCache;
	public final LazyValue imageDecoder;
	public final LazyValue contextHolder;
	public final LazyValue tokenProvider;
	public final LazyValue cookieStore;
	public final LazyValue authManager;
	public final LazyValue retryPolicy;
	public final LazyValue settingsModel;
	public final LazyValue mediaSource;
	public final LazyValue shareController;
	public final LazyValue clockSource;
	public final LazyValue resultHolder;
	public final LazyValue scrollState;
	public final LazyValue eventMapper;
	public final LazyValue tabSource;
	public final LazyValue pickerSource;
	public final LazyValue pathProvider;
	public final LazyValue sortingSource;
	public final LazyValue historySource;
	public final LazyValue uiModel;
	public final LazyValue flagSource;
	public final LazyValue commandRouter;
	public final LazyValue routeTable;
	public final LazyValue metaLoader;
	public final LazyValue fallbackSource;
	public final LazyValue requestLoader;
	public final LazyValue loaderQueue;
	public final LazyValue networkClient;
	public final LazyValue routeSet;
	public final LazyValue themeSource;
	public final LazyValue textRenderer;
	public final LazyValue sourceLoader;

	/**
	 * Order matters: each factory takes fields or locals assigned above it; for example workQueue
	 * needs stateCache, resourceLoader needs workQueue, and uiLoader needs both resourceLoader and
	 * iconSource, so a line must stay below every input it uses.
	 */
	public AppComponent(AppGraph paramAppGraph, AppConfig paramAppConfig, AppInfo paramAppInfo, Environment paramEnvironment) {
		this.graph = paramAppGraph;
		this.config = paramAppConfig;
		// Assigned before any factory because sessionLoader, lockedStorage and lockedPath are all
		// built on it.
		this.lock = new ScopeLock();
		RouteModule routeModule = new RouteModule();
		this.appInfo = paramAppInfo;
		this.environment = paramEnvironment;
		new CoreModule();
		new ServiceModule();

		// Built before the first factory because storageLoader and most later factories take it as
		// an input.
		this.cacheHolder = new CacheHolder(paramAppInfo);

		this.storageLoader = LazyFactory.memoize(new StorageLoaderFactory(paramAppConfig.context, this.cacheHolder, paramAppGraph.storageSource, 0));

		// Takes the shared lock and storageLoader, and is added to the route-set group below.
		sessionLoader = LazyFactory.memoize(new SessionLoaderFactory(lock, storageLoader, 1));

		this.cacheLoader = LazyFactory.memoize(new CacheLoaderFactory(paramAppGraph.cacheSource, 0));

		// stateCache is shared by workQueue, sessionBinder, fileIndex, iconSet and fallbackSource,
		// so it must precede all of them.
		this.stateCache = LazyFactory.memoize(new StateCacheFactory(0, cacheHolder));

		this.workQueue = LazyFactory.memoize(
			new WorkQueueFactory(
				this.cacheHolder,
				paramAppGraph.resources,
				this.stateCache,
				paramAppConfig.stateOptions,
				0
			)
		);
		
		resourceLoader = LazyFactory.memoize(new ResourceLoaderFactory(paramAppGraph.contextProvider, workQueue, 0));

		iconSource = LazyFactory.memoize(new IconSourceFactory(workQueue, cacheLoader));

		this.uiLoader = LazyFactory.memoize(
			new UiLoaderFactory(
				this.cacheLoader,
				resourceLoader,
				paramAppGraph.baseContext,
				iconSource,
				paramAppGraph.uiOptions,
				0
			)
		);

		// Read once and passed as the same scheduler to every factory below that takes one,
		// including sessionBinder, retryPolicy, eventMapper, eventSource, lifecycleSource,
		// metaLoader and the data-store and theme entries.
		Scheduler scheduler = SchedulerHolder.MAIN;

		this.sessionBinder = LazyFactory.memoize(new SessionBinderFactory(this.uiLoader, scheduler, this.stateCache, 0));

		// Wraps the environment once; the same provider is used by RouteEntryFactory through
		// EnvironmentHolder, by DataStoreFactory and by ImageDecoderFactory.
		EnvironmentProvider environmentProvider = new EnvironmentProvider(paramEnvironment);

		RouteEntryFactory routeEntry = new RouteEntryFactory(routeModule, new EnvironmentHolder(environmentProvider), 1);

		int c = SetProvider.initMarker;
		List mutableList = androidx.lifecycle.h0_2.o(2);
		List mutableList2 = androidx.lifecycle.h0_2.o(3);

		// Route-set group: the second list gets routeSetExtras, routeSetDefaults and
		// sessionBinder, the first gets sessionLoader and routeEntry; SetProvider takes the two
		// lists as separate arguments, so each item must stay in the list it is added to.
		mutableList2.add(paramAppConfig.routeSetExtras);
		mutableList2.add(paramAppConfig.routeSetDefaults);
		mutableList.add(sessionLoader);
		mutableList2.add(sessionBinder);
		mutableList.add(routeEntry);

		SetProvider setProvider = new SetProvider(mutableList, mutableList2);

		// routeSet is read again by pickerSource below and by buildRoot through get().
		this.routeSet = LazyFactory.memoize(new SetSourceFactory(setProvider, 0));

		// Built from a shared INSTANCE with no arguments, then used as input for keyStore,
		// cookieStore, tokenProvider, listCache, layoutSource, labelFormatter and audioSource.
		this.baseSource = LazyFactory.memoize(BaseSourceFactory.INSTANCE);

		this.keyStore = LazyFactory.memoize(new KeyStoreFactory(this.baseSource, paramAppGraph.baseContext, 0));

		// Two different wrappers over the app info: appInfoProvider goes to dataStore,
		// requestLoader and clockSource, while appInfoDetails goes only to contextHolder.
		AppInfoProvider appInfoProvider = new AppInfoProvider(paramAppInfo);

		AppInfoDetailsProvider appInfoDetails = new AppInfoDetailsProvider(this.appInfo);

		this.contextHolder = LazyFactory.memoize(
			new ContextHolderFactory(
				paramAppGraph.sessionStore,
				paramAppGraph.themeStore,
				this.cacheHolder,
				appInfoDetails,
				paramAppConfig.preferences
			)
		);

		EnvironmentRuleFactory environmentRule = new EnvironmentRuleFactory(1, paramEnvironment);

		// Takes thirteen inputs, including contextHolder, environmentRule and environmentProvider;
		// dataStore is later wrapped by dataStoreEntry, dataStoreTask, dataStoreSource, storeEntry
		// and dataTaskEntry, so it must come before all of them.
		this.dataStore = LazyFactory.memoize(
			new DataStoreFactory(
				paramAppGraph.contextProvider,
				paramAppGraph.baseContext,
				paramAppGraph.dispatchConfig,
				appInfoProvider,
				this.cacheHolder,
				paramAppConfig.dataStoreSettings,
				this.contextHolder,
				environmentRule,
				environmentProvider,
				paramAppGraph.keyRegistry,
				paramAppConfig.dataStoreDefaults,
				paramAppGraph.dataStoreHooks,
				paramAppConfig.preferences
			)
		);

		DataStoreEntryFactory dataStoreEntry = new DataStoreEntryFactory(this.dataStore, 1);

		// requestLoader and clockSource share contextProvider, requestConfig, appInfoProvider,
		// cacheHolder and sessionStore; together with the scheduler they feed retryPolicy,
		// eventMapper, eventSource and lifecycleSource.
		requestLoader = LazyFactory.memoize(
			new RequestLoaderFactory(
				paramAppGraph.contextProvider,
				paramAppGraph.requestConfig,
				paramAppGraph.requestStore,
				appInfoProvider,
				cacheHolder,
				paramAppGraph.sessionStore
			)
		);

		this.clockSource = LazyFactory.memoize(
			new ClockSourceFactory(
				paramAppGraph.contextProvider,
				paramAppGraph.requestConfig,
				appInfoProvider,
				cacheHolder,
				paramAppGraph.sessionStore,
				paramAppGraph.clockConfig,
				paramAppConfig.clockSettings
			)
		);

		retryPolicy = LazyFactory.memoize(new RetryPolicyFactory(requestLoader, scheduler, clockSource, 1));

		cookieStore = LazyFactory.memoize(new CookieStoreFactory(this.baseSource, paramAppGraph.baseContext, 0));

		tokenProvider = LazyFactory.memoize(new TokenProviderFactory(this.baseSource, paramAppGraph.baseContext, 2));

		// Rebinding both variables means adds below no longer go through the references held by
		// the previous SetProvider; this auth group puts tokenProvider in the first list and
		// authEntries in the second.
		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList2.add(paramAppConfig.authEntries);
		mutableList.add(tokenProvider);

		setProvider = new SetProvider(mutableList, mutableList2);

		authManager = LazyFactory.memoize(new AuthManagerFactory(setProvider, this.cacheHolder, 0));

		// Built over authManager and the scheduler rather than tokenProvider, and joins the
		// route-table group below.
		TokenProviderFactory tokenEntry = new TokenProviderFactory(authManager, scheduler, 1);

		DataStoreTaskFactory dataStoreTask = new DataStoreTaskFactory(dataStore, scheduler, 1);

		fileIndex = LazyFactory.memoize(new FileIndexFactory(this.uiLoader, this.stateCache));

		this.imageDecoder = LazyFactory.memoize(
			new ImageDecoderFactory(
				paramAppGraph.contextProvider,
				environmentProvider,
				this.cacheHolder,
				paramAppGraph.resources,
				paramAppConfig.imageOptions
			)
		);

		ImageDecoderEntryFactory imageDecoderEntry = new ImageDecoderEntryFactory(paramEnvironment, this.imageDecoder, 0);

		// Route-table group: seven items go into the first list (routeTableEntries,
		// routeTableExtras, retryPolicy, cookieStore, tokenEntry, dataStoreTask,
		// imageDecoderEntry) and three into the second (routeTableGroups, routeTableDefaults,
		// fileIndex).
		mutableList = androidx.lifecycle.h0_2.o(7);
		mutableList2 = androidx.lifecycle.h0_2.o(3);

		mutableList.add(paramAppConfig.routeTableEntries);
		mutableList.add(paramAppConfig.routeTableExtras);

		mutableList2.add(paramAppConfig.routeTableGroups);
		mutableList2.add(paramAppConfig.routeTableDefaults);

		mutableList.add(retryPolicy);
		mutableList.add(cookieStore);
		mutableList.add(tokenEntry);
		mutableList.add(dataStoreTask);
		mutableList2.add(fileIndex);
		mutableList.add(imageDecoderEntry);

		setProvider = new SetProvider(mutableList, mutableList2);

		// routeTable feeds dispatcher, is returned by routeTable() and is passed to settingsModel.
		routeTable = LazyFactory.memoize(new RouteTableFactory(setProvider, 2));

		// dispatcher is wrapped with the environment by dispatcherEntry, dispatchEntry,
		// dispatchTask and dispatchFallback, and buildRoot passes it to
		// environment.dispatchEntries.
		this.dispatcher = LazyFactory.memoize(new DispatcherFactory(routeTable, this.cacheHolder, paramAppGraph.dispatchConfig));

		DispatcherEntryFactory dispatcherEntry = new DispatcherEntryFactory(paramEnvironment, this.dispatcher, 0);

		ThumbnailSourceFactory thumbnailSource = new ThumbnailSourceFactory(paramAppGraph.contextProvider, paramAppConfig.thumbnailOptions);

		EnvironmentThumbnailFactory environmentThumbnail = new EnvironmentThumbnailFactory(paramEnvironment);

		this.thumbnailLoader = LazyFactory.memoize(
			new ThumbnailLoaderFactory(
				thumbnailSource,
				paramAppGraph.contextProvider,
				paramAppGraph.thumbnailStore,
				environmentThumbnail,
				paramAppConfig.imageOptions,
				0
			)
		);

		ThumbnailEntryFactory thumbnailEntry = new ThumbnailEntryFactory(paramEnvironment, this.thumbnailLoader);

		// Command group: five items in the first list (commandEntries, commandExtras, keyStore,
		// dataStoreEntry, thumbnailEntry) and three in the second (commandGroups, commandDefaults,
		// dispatcherEntry).
		mutableList = androidx.lifecycle.h0_2.o(5);
		mutableList2 = androidx.lifecycle.h0_2.o(3);

		mutableList.add(this.config.commandEntries);
		mutableList2.add(this.config.commandGroups);
		mutableList2.add(this.config.commandDefaults);
		mutableList.add(this.config.commandExtras);
		mutableList.add(this.keyStore);
		mutableList.add(dataStoreEntry);
		mutableList2.add(dispatcherEntry);
		mutableList.add(thumbnailEntry);

		setProvider = new SetProvider(mutableList, mutableList2);

		// commandRouter is an input for pathProvider, sortingSource, uiModel and settingsModel, so
		// all of them come after it.
		this.commandRouter = LazyFactory.memoize(new CommandRouterFactory(setProvider, 0));

		this.eventMapper = LazyFactory.memoize(new EventMapperFactory(requestLoader, scheduler, this.clockSource, 0));

		this.listCache = LazyFactory.memoize(new ListCacheFactory(this.baseSource, paramAppGraph.baseContext, 0));

		DataStoreSourceFactory dataStoreSource = new DataStoreSourceFactory(this.dataStore, scheduler, 0);

		// View-model group: five in the first list (two config collections, eventMapper,
		// listCache, dataStoreSource) and two config collections in the second.
		mutableList = androidx.lifecycle.h0_2.o(5);
		mutableList2 = androidx.lifecycle.h0_2.o(2);

		mutableList.add(this.config.viewModelEntries);
		mutableList.add(this.config.viewModelExtras);
		mutableList2.add(this.config.viewModelGroups);
		mutableList2.add(this.config.viewModelDefaults);
		mutableList.add(this.eventMapper);
		mutableList.add(this.listCache);
		mutableList.add(dataStoreSource);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.viewModelFactory = LazyFactory.memoize(new ViewModelProviderFactory(0, setProvider));

		this.themeSource = LazyFactory.memoize(new ThemeSourceFactory(this.cacheHolder, this.graph.themeStore));

		ThemeEntryFactory themeEntry = new ThemeEntryFactory(this.themeSource, scheduler, 0);

		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList2.add(this.config.textRendererGroups);
		mutableList.add(themeEntry);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.textRenderer = LazyFactory.memoize(new TextRendererFactory(1, setProvider));

		this.layoutSource = LazyFactory.memoize(new LayoutSourceFactory(this.baseSource, paramAppGraph.baseContext, 0));

		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList2.add(this.config.scrollStateGroups);
		mutableList.add(layoutSource);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.scrollState = LazyFactory.memoize(new ScrollStateFactory(setProvider, 1));

		// Pairs the shared lock with storageLoader, the same two inputs given to sessionLoader.
		this.lockedStorage = LazyFactory.memoize(new LockedStorageFactory(this.lock, this.storageLoader));

		StoreEntryFactory storeEntry = new StoreEntryFactory(this.dataStore, 0);

		DataTaskFactory dataTask = new DataTaskFactory(paramEnvironment, this.imageDecoder);

		ContextTaskFactory contextTask = new ContextTaskFactory(this.config.context, this.graph.resources, this.cacheHolder, this.config.thumbnailOptions);

		// Share group: eight in the first list (shareEntries, shareExtras, shareTargets,
		// shareActions, lockedStorage, storeEntry, dataTask, contextTask) and three config
		// collections in the second.
		mutableList = androidx.lifecycle.h0_2.o(8);
		mutableList2 = androidx.lifecycle.h0_2.o(3);

		mutableList.add(this.config.shareEntries);
		mutableList.add(this.config.shareExtras);
		mutableList.add(this.config.shareTargets);
		mutableList2.add(this.config.shareGroups);
		mutableList2.add(this.config.shareDefaults);
		mutableList2.add(this.config.shareFallbacks);
		mutableList.add(this.config.shareActions);
		mutableList.add(this.lockedStorage);
		mutableList.add(storeEntry);
		mutableList.add(dataTask);
		mutableList.add(contextTask);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.shareController = LazyFactory.memoize(new ScrollStateFactory(setProvider, 0));

		this.pathProvider = LazyFactory.memoize(new RouteTableFactory(this.commandRouter, 1));

		// Combines the shared lock with pathProvider, so it has to follow pathProvider's
		// assignment.
		LockedPathFactory lockedPath = new LockedPathFactory(lock, this.pathProvider);

		this.labelFormatter = LazyFactory.memoize(new LabelFormatterFactory(this.baseSource, this.graph.baseContext, 0));

		this.iconSet = LazyFactory.memoize(new IconSetFactory(this.uiLoader, this.stateCache, 0));

		ImageEntryFactory imageEntry = new ImageEntryFactory(paramEnvironment, this.imageDecoder, 1);

		// Media group: lockedPath, labelFormatter and imageEntry go in the first list; mediaGroups
		// and iconSet go in the second.
		mutableList = androidx.lifecycle.h0_2.o(3);
		mutableList2 = androidx.lifecycle.h0_2.o(2);

		mutableList2.add(this.config.mediaGroups);

		mutableList.add(lockedPath);
		mutableList.add(labelFormatter);

		mutableList2.add(iconSet);

		mutableList.add(imageEntry);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.mediaSource = LazyFactory.memoize(new MediaSourceFactory(setProvider, 1));

		// Result group: the first list is left empty and only resultGroups goes into the second.
		mutableList = androidx.lifecycle.h0_2.o(0);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList2.add(this.config.resultGroups);

		SetProvider groupSet = new SetProvider(mutableList, mutableList2);

		this.resultHolder = LazyFactory.memoize(new ResultHolderFactory(groupSet));

		this.eventSource = LazyFactory.memoize(new EventSourceFactory(requestLoader, scheduler, this.clockSource, 0));

		DispatchEntryFactory dispatchEntry = new DispatchEntryFactory(paramEnvironment, dispatcher, 1);

		// Playback group: eventSource in the first list, dispatchEntry in the second.
		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList.add(this.eventSource);
		mutableList2.add(dispatchEntry);

		groupSet = new SetProvider(mutableList, mutableList2);

		this.playbackState = LazyFactory.memoize(new PlaybackStateFactory(groupSet, 1));

		this.audioSource = LazyFactory.memoize(new AudioSourceFactory(this.baseSource, this.graph.baseContext, 0));

		DataTaskFactory dataTaskEntry = new DataTaskFactory(this.dataStore, scheduler, 0);

		DispatchTaskFactory dispatchTask = new DispatchTaskFactory(paramEnvironment, dispatcher, 1);

		this.sourceLoader = LazyFactory.memoize(new AuthManagerFactory(this.graph.contextProvider, this.config.preferences, 2));

		SourceTaskFactory sourceTask = new SourceTaskFactory(paramEnvironment, this.sourceLoader, 1);

		// Meta group: audioSource, dataTaskEntry and sourceTask in the first list; metaGroups and
		// dispatchTask in the second.
		mutableList = androidx.lifecycle.h0_2.o(3);
		mutableList2 = androidx.lifecycle.h0_2.o(2);

		mutableList2.add(this.config.metaGroups);
		mutableList.add(this.audioSource);
		mutableList.add(dataTaskEntry);
		mutableList2.add(dispatchTask);
		mutableList.add(sourceTask);

		setProvider = new SetProvider(mutableList, mutableList2);

		// Not memoized on its own; it goes straight into MetaLoaderFactory together with
		// lifecycleSet.
		MetaSourceFactory metaSource = new MetaSourceFactory(setProvider);

		this.lifecycleSource = LazyFactory.memoize(new LifecycleSourceFactory(requestLoader, scheduler, this.clockSource, 0));

		mutableList = androidx.lifecycle.h0_2.o(1);

		SetProvider lifecycleSet = SetProviders.withProvider(mutableList, this.lifecycleSource, mutableList, androidx.lifecycle.h0_2.o(0));

		this.metaLoader = LazyFactory.memoize(
			new MetaLoaderFactory(
				metaSource,
				lifecycleSet,
				scheduler,
				this.graph.dispatchConfig,
				0
			)
		);

		this.pickerSource = LazyFactory.memoize(new PickerSourceFactory(this.routeSet));

		PickerEntryFactory pickerEntry = new PickerEntryFactory(0, this.pickerSource);

		SourceEntryFactory sourceEntry = new SourceEntryFactory(paramEnvironment, this.sourceLoader, 1);

		// Tab group: sourceEntry in the first list, pickerEntry in the second.
		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList2.add(pickerEntry);

		mutableList.add(sourceEntry);

		setProvider = new SetProvider(mutableList, mutableList2);

		this.tabSource = LazyFactory.memoize(new SetSourceFactory(setProvider, 1));

		this.renderSource = LazyFactory.memoize(new CookieStoreFactory(this.mediaSource, this.tabSource, 1));

		SortingSourceFactory sortingFactory = new SortingSourceFactory(this.commandRouter, this.cacheHolder, 0);

		this.sortingSource = LazyFactory.memoize(sortingFactory);

		StoreEntryFactory sortingEntry = new StoreEntryFactory(this.sortingSource);

		// Analytics group: sortingEntry is the only item, and the second list stays empty.
		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(0);

		mutableList.add(sortingEntry);

		groupSet = new SetProvider(mutableList, mutableList2);

		this.analyticsTracker = LazyFactory.memoize(new AnalyticsTrackerFactory(0, groupSet));

		this.fallbackSource = LazyFactory.memoize(new FallbackSourceFactory(this.uiLoader, scheduler, this.stateCache, 0));

		DispatchFallbackFactory dispatchFallback = new DispatchFallbackFactory(paramEnvironment, this.dispatcher);

		// History group: the first list stays empty, and historyGroups, fallbackSource and
		// dispatchFallback go into the second.
		mutableList = androidx.lifecycle.h0_2.o(0);
		mutableList2 = androidx.lifecycle.h0_2.o(3);

		mutableList2.add(this.config.historyGroups);

		mutableList2.add(this.fallbackSource);

		mutableList2.add(dispatchFallback);

		groupSet = new SetProvider(mutableList, mutableList2);

		this.historySource = LazyFactory.memoize(
			new HistorySourceFactory(
				this.config.context,
				groupSet,
				this.cacheHolder,
				0
			)
		);

		// networkClient must be assigned before loaderQueue, which takes it, and before uiModel.
		this.networkClient = LazyFactory.memoize(
			new NetworkClientFactory(
				this.config.context,
				this.graph.resources,
				this.cacheHolder,
				this.graph.networkConfig
			)
		);

		this.loaderQueue = LazyFactory.memoize(new LoaderQueueFactory(this.config.context, this.networkClient));

		KeyStoreFactory keyStoreEntry = new KeyStoreFactory(paramEnvironment, this.graph.baseContext);

		// Flag group: keyStoreEntry in the first list, flagGroups in the second.
		mutableList = androidx.lifecycle.h0_2.o(1);
		mutableList2 = androidx.lifecycle.h0_2.o(1);

		mutableList.add(keyStoreEntry);

		mutableList2.add(this.config.flagGroups);

		groupSet = new SetProvider(mutableList, mutableList2);

		this.flagSource = LazyFactory.memoize(new FlagSourceFactory(groupSet, 0));

		// Takes seventeen inputs drawn from every part of the graph, so it comes after all of
		// them.
		this.uiModel = LazyFactory.memoize(
			new UiModelFactory(
				this.viewModelFactory,
				this.commandRouter,
				this.config.groupQueue,
				this.mediaSource,
				this.config.stateHistory,
				this.graph.baseContext,
				this.historySource,
				this.uiLoader,
				this.loaderQueue,
				this.networkClient,
				this.graph.keyRegistry,
				this.flagSource,
				this.graph.sessionStore,
				this.graph.themeStore,
				this.graph.requestStore,
				this.graph.clockConfig,
				this.scrollState
			)
		);

		// Assigned last; its eleven inputs match, in the same order, the values
		// createSettingsState passes to SettingsState.
		this.settingsModel = LazyFactory.memoize(
			new SettingsModelFactory(
				this.viewModelFactory,
				this.scrollState,
				this.routeTable,
				this.commandRouter,
				this.shareController,
				this.metaLoader,
				this.config.stateHistory,
				this.resultHolder,
				this.mediaSource,
				this.analyticsTracker,
				this.playbackState
			)
		);
	}

	public final MediaSource mediaSource() {
		return (MediaSource) this.mediaSource.get();
	}

	/**
	 * Builds a new SettingsState on each call from the current get() results of eleven values, in
	 * the same order as SettingsModelFactory's inputs, so the two lists must change together.
	 */
	public final SettingsState createSettingsState() {
		return new SettingsState((ViewModelRegistry) this.viewModelFactory.get(),
				(ScrollState) this.scrollState.get(),
				(RouteTable) this.routeTable.get(),
				(CommandRouter) this.commandRouter.get(),
				(ShareController) this.shareController.get(),
				(MetaLoader) this.metaLoader.get(),
				(StateHistory) this.config.stateHistory.get(),
				(ResultHolder) this.resultHolder.get(),
				(MediaSource) this.mediaSource.get(),
				(AnalyticsTracker) this.analyticsTracker.get(),
				(PlaybackState) this.playbackState.get()
			);
	}

	@Override
	public final RootNode buildRoot() {
		// Builds a new RootNode on each call; appInfo.deviceInfo is read three times, each read
		// passed through Checks.checkNotNull before it is used.
		InstallInfo installInfo = this.appInfo.installInfo;
		Checks.checkNotNull(installInfo);

		DeviceInfo deviceInfo = this.appInfo.deviceInfo;
		Checks.checkNotNull(deviceInfo);

		// These get() calls are where routeSet and shareController are first requested if nothing
		// asked for them earlier.
		RouteSet routeSet = (RouteSet) this.routeSet.get();

		ShareController shareController = (ShareController) this.shareController.get();

		LayoutSpec layoutSpec = this.config.defaults.layoutSpec;
		DeviceInfo mediaDevice = this.appInfo.deviceInfo;
		Checks.checkNotNull(mediaDevice);

		String mediaDir = this.appInfo.mediaDir;

		CodecInfo codecInfo = (CodecInfo) this.config.codecInfo.get();

		RuntimeInfo runtimeInfo = this.appInfo.runtimeInfo();

		String rotation = (String) this.config.rotation.get();

		// Combines device info, mediaDir, codec info, runtime info and rotation; codecInfo and
		// rotation come from config LazyValues.
		MediaConfig mediaConfig = new MediaConfig(mediaDevice, mediaDir, codecInfo, runtimeInfo, rotation);

		BaseSource baseSource = (BaseSource) this.baseSource.get();

		int k = ItemSet.initMarker;
		// Extension set: the config's baseEntries plus the recorder, tagged with Modes.DEFAULT.
		ItemSetBuilder extensionBuilder = new ItemSetBuilder(2);

		extensionBuilder.addAll(this.config.defaults.baseEntries);

		Recorder recorder = (Recorder) this.config.recorder.get();

		Mode defaultMode = Modes.DEFAULT;

		Checks.checkNotNull(defaultMode);

		ModeEntry recorderEntry = new ModeEntry(recorder, defaultMode);

		extensionBuilder.add(recorderEntry);

		ItemSet extensions = extensionBuilder.build();

		ExtensionSet extensionSet = new ExtensionSet(extensions);

		RootConfig rootConfig = new RootConfig(installInfo, deviceInfo, routeSet, shareController, layoutSpec, mediaConfig, baseSource, extensionSet);

		Context context = (Context) this.config.context.get();

		BaseEnvironment baseEnvironment = this.environment;

		EventFilter eventFilter = baseEnvironment.eventFilter;

		EventTracker eventTracker = baseEnvironment.eventTracker;
		Checks.checkNotNull(eventTracker);

		// Dispatch set: the entries the environment returns for the dispatcher, then
		// thumbnailLoader and sourceLoader, both tagged with Modes.DEFERRED.
		ItemSetBuilder dispatchBuilder = new ItemSetBuilder(3);

		Set dispatchEntries = this.environment.dispatchEntries((Dispatcher) this.dispatcher.get());

		Checks.checkNotNull(dispatchEntries);

		dispatchBuilder.addAll(dispatchEntries);

		ThumbnailLoader thumbnailLoader = (ThumbnailLoader) this.thumbnailLoader.get();

		Mode deferredMode = Modes.DEFERRED;

		ModeEntry thumbnailEntry = new ModeEntry(thumbnailLoader, deferredMode);

		dispatchBuilder.add(thumbnailEntry);

		SourceLoader sourceLoader = (SourceLoader) this.sourceLoader.get();

		ModeEntry sourceEntry = new ModeEntry(sourceLoader, deferredMode);

		dispatchBuilder.add(sourceEntry);

		ItemSet dispatchItems = dispatchBuilder.build();

		DispatchSet dispatchSet = new DispatchSet(dispatchItems);

		MetaLoader metaLoader = (MetaLoader) this.metaLoader.get();

		GroupQueue groupQueue = (GroupQueue) this.config.groupQueue.get();

		PathProvider pathProvider = (PathProvider) this.pathProvider.get();

		DeviceInfo rootDeviceInfo = this.appInfo.deviceInfo;
		Checks.checkNotNull(rootDeviceInfo);

		Telemetry telemetry = (Telemetry) this.graph.telemetry.get();

		Notifier notifier = (Notifier) this.config.notifier.get();

		// Takes eleven values; apart from the cached LazyValues, each argument here is read or
		// built during this call.
		RootNode rootNode = new RootNode(rootConfig,
				context,
				eventFilter,
				eventTracker,
				dispatchSet,
				metaLoader,
				groupQueue,
				pathProvider,
				rootDeviceInfo,
				telemetry,
				notifier
			);

		return rootNode;
	}

	/**
	 * Each accessor returns get() cast to its declared type, so a value of another type fails with
	 * ClassCastException at the call rather than during wiring.
	 */
	@Override
	public final ViewModelRegistry viewModelFactory() {
		return (ViewModelRegistry) this.viewModelFactory.get();
	}

	@Override
	public final RouteTable routeTable() {
		return (RouteTable) this.routeTable.get();
	}

	@Override
	public final AnalyticsTracker analyticsTracker() {
		return (AnalyticsTracker) this.analyticsTracker.get();
	}

	@Override
	public final RenderSource renderSource() {
		return (RenderSource) this.renderSource.get();
	}

	public final RouteSet routeSet() {
		return (RouteSet) this.routeSet.get();
	}

	public final CommandRouter commandRouter() {
		return (CommandRouter) this.commandRouter.get();
	}

	public final SettingsModel settingsModel() {
		return (SettingsModel) this.settingsModel.get();
	}

	@Override
	public final UiModel uiModel() {
		return (UiModel) this.uiModel.get();
	}
}
