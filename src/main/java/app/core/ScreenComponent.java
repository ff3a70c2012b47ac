/*
 * Builds the object graph for one screen and hands out the pieces other code asks for. The
 * constructor reads providers from the parent component, the module holder, the session data and
 * the view holder, wraps most new factories with Memoizer.memoize, and stores them in public final
 * fields. Collections of presenters, bindings, renderers, toolbar items, listeners and so on are
 * put together with SetSource from single entries plus whole contributed collections. A
 * DelegatingSource closes the one cycle, between the renderer and the transition renderer that
 * needs it. The public methods then call get() on those fields and pack the results into bundles,
 * listener sets or a Renderer, so they rely on the constructor having finished.
 */
package app.core;

import android.content.Context;
import android.view.View;

import checks.NullChecks;
import dispatch.IndexedProvider;
import registry.Registry;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Extends ScreenComponentBase and overrides createRenderer and getToolbar from it. Every field is
 * public and final and is set once in the constructor. Fields typed ValueSource do not record what
 * they produce, so each reader casts the result of get(); wiring the wrong factory into a field
 * shows up only as a ClassCastException at that cast.
 */
public final class ScreenComponent extends ScreenComponentBase {
    /**
     * The app-level component; executor, clock, config, flags, network, logger, metrics, device
     * and locale providers are read from it, not created here.
     */
    public final AppComponent parentComponent;
    /**
     * Screen-level module providers: context, listeners, themes, contributed collections and the
     * config read by buildPresenterSet and createRenderer.
     */
    public final ModuleHolder moduleHolder;
    /**
     * A new Registry for this component, shared by presenterList, presenterListenerLazy and the
     * tab binding, so all three work against the same instance.
     */
    public final Registry registry;
    public final ViewModule viewHolder;
    public final SessionModule sessionData;
    public final ViewModelFactory viewModelFactory;
    /**
     * Holds the memoize wrapper around PresenterCacheFactory, not the factory itself;
     * presenterList and presenterListenerLazy both take this wrapper.
     */
    public final ValueSource presenterCache;
    public final ValueSource presenterList;
    public final ValueSource dataSource;
    public final ValueSource repository;
    public final ValueSource useCases;
    public final ValueSource mapper;
    public final ValueSource actions;
    public final ValueSource routing;
    public final ValueSource stateLazy;
    public final BinderFactory binder;
    public final ValueSource presenterSet;
    public final ValueSource dialogFactory;
    public final ValueSource navigator;
    public final ResourceProviderFactory resourceProvider;
    public final SettingsFactory settings;
    public final ValueSource loaderLazy;
    public final AnimatorFactory animator;
    public final ValueSource interactorLazy;
    public final ValueSource bindingLazy;
    public final ValueSource adapterLazy;
    public final ValueSource adapterConfigLazy;
    public final ValueSource adapterRendererLazy;
    public final ValueSource dialogRendererLazy;
    public final ValueSource renderSet;
    public final ValueSource listenerHubLazy;
    public final ValueSource adapterToolbarLazy;
    public final ValueSource dialogToolbarLazy;
    public final ValueSource menuEntryLazy;
    public final ValueSource menuLazy;
    public final ValueSource routingToolbarLazy;
    public final ValueSource toolbarLazy;
    public final ValueSource statusLazy;
    public final ValueSource statusSetLazy;
    public final ValueSource footerLazy;
    public final ValueSource footerSetLazy;
    public final ValueSource headerLazy;
    public final ValueSource headerSetLazy;
    public final ValueSource contentLazy;
    public final ValueSource presenterListenerLazy;
    public final ValueSource bindingEntryLazy;
    public final ValueSource tabLazy;
    public final ValueSource tabSetLazy;
    public final ValueSource badgeSetLazy;
    public final ValueSource adapterSettingsLazy;
    public final ValueSource settingsLazy;
    public final ValueSource actionLazy;
    public final ValueSource adapterActionLazy;
    public final ValueSource actionBarLazy;
    /**
     * The DelegatingSource the renderer is built with before its delegate exists; the constructor
     * fills in the delegate after the transition renderer is made.
     */
    public final DelegatingSource lazyHolder;
    public final ValueSource themeContextLazy;
    public final ValueSource stateItemLazy;
    public final ValueSource uiStateLazy;
    public final ValueSource localeStateLazy;
    public final ValueSource localeRendererLazy;
    public final ValueSource permissionSetLazy;
    public final ValueSource defaultValueLazy;

    /**
     * Wiring follows the order of dependencies: each factory is built only after every field or
     * local it is given, so moving a statement above one of its inputs breaks the build. The two
     * set-valued parameters of SetSource are filled before it is constructed for the same reason.
     */
    public ScreenComponent(AppComponent parentComponent, ModuleHolder moduleHolder, SessionModule sessionData, ViewModule viewHolder) {
        this.parentComponent = parentComponent;
        this.moduleHolder = moduleHolder;
        // Created here, not passed in, so its scope is this component's lifetime.
        this.registry = new Registry();
        // Used only as an input to bindingPresenter below.
        BaseBinding baseBinding = new BaseBinding();
        this.viewHolder = viewHolder;
        this.sessionData = sessionData;
        new ScopeMarker();
        new ScopeModule();
        // This one instance is passed to many factories, sometimes through the aliases cacheHolder
        // and viewModels, which refer to the same object.
        this.viewModelFactory = new ViewModelFactory(sessionData);
        ValueSource contextLazy = moduleHolder.contextProvider;
        AppInfoFactory appLazy = parentComponent.appInfoFactory;
        // Start of the data chain: presenterCache feeds presenterList, while dataSource,
        // repository, useCases, mapper and actions all feed routing.
        this.presenterCache = Memoizer.memoize(new PresenterCacheFactory(contextLazy, this.viewModelFactory, appLazy, 0));
        this.presenterList = Memoizer.memoize(new PresenterListFactory(this.registry, this.presenterCache, 1));
        ValueSource storage = parentComponent.storageProvider;
        this.dataSource = Memoizer.memoize(new DataSourceFactory(storage, 0));
        this.repository = Memoizer.memoize(new RepositoryFactory(0, this.viewModelFactory));
        ClockFactory clock = parentComponent.clockFactory;
        SharedDefaults defaults = androidx.lifecycle.h0_2.j;
        // Alias of viewModelFactory; the loader, listener hub, menu and adapter config factories
        // receive it under this name.
        ViewModelFactory cacheHolder = this.viewModelFactory;
        // useCases needs repository, so repository must be assigned first; mapper and actions then
        // depend on useCases.
        this.useCases = Memoizer.memoize(new UseCasesFactory(this.viewModelFactory, clock, this.repository, defaults, 0));
        AppContextFactory appContext = parentComponent.contextFactory;
        this.mapper = Memoizer.memoize(new MapperFactory(appContext, this.useCases, 0));
        this.actions = Memoizer.memoize(new ActionsFactory(this.useCases, this.dataSource));
        ValueSource executor = parentComponent.executorProvider;
        ValueSource scheduler = parentComponent.schedulerProvider;
        // routing combines data sources with the parent's executor and scheduler; stateLazy,
        // routingToolbarLazy, stateItemLazy and defaultValueLazy all depend on it.
        this.routing = Memoizer.memoize(new RoutingFactory(this.dataSource, this.mapper, executor, this.actions, scheduler, 0));
        // One shared SortOrder is handed to every factory below that takes an ordering argument,
        // so changing it here affects state, adapter, menu, interactor, status and action entries
        // together.
        SortOrder sortOrder = SortOrders.defaultOrder;
        this.stateLazy = Memoizer.memoize(new StateFactory(this.routing, sortOrder, this.repository, 0));
        // Not memoized; built straight from the view holder and reused by the binder wrapper, the
        // loader, the interactor, the listener hub (through the local alias binder) and the
        // renderer.
        this.binder = new BinderFactory(viewHolder);
        BinderWrapperFactory binderWrapper = new BinderWrapperFactory(this.binder);
        BindingPresenterFactory bindingPresenter = new BindingPresenterFactory(baseBinding, binderWrapper, 1);
        int initialSize = SetSource.initialSize;
        // First list holds single entries, second list holds whole collections.
        List presenters = androidx.lifecycle.h0_2.o(2);
        // Here the number passed to o equals the count of add calls that follow: two single
        // presenters and three contributed collections.
        List presenterDeps = androidx.lifecycle.h0_2.o(3);
        presenterDeps.add(moduleHolder.sharedPresenters);
        presenterDeps.add(moduleHolder.extraPresenters);
        presenters.add(this.presenterList);
        presenterDeps.add(this.stateLazy);
        presenters.add(bindingPresenter);
        // Combines single entries and collections into one source; PresenterSetFactory turns it
        // into the value that getViewState and createRenderer cast to ViewState.
        SetSource presenterSource = new SetSource(presenters, presenterDeps);
        this.presenterSet = Memoizer.memoize(new PresenterSetFactory(presenterSource, 0));
        // The same memoized dialog source is reused under the local name dialogSource for the
        // dialog renderer, toolbar, menu entry, footer, header and tab factories.
        this.dialogFactory = Memoizer.memoize(DialogFactoryProvider.instance);
        ValueSource navigatorExecutor = parentComponent.executorProvider;
        this.navigator = Memoizer.memoize(new NavigatorFactory(this.dialogFactory, navigatorExecutor, 0));
        // resourceProvider and settings wrap sessionData directly and are not memoized; several
        // later factories and requestInfo take them.
        this.resourceProvider = new ResourceProviderFactory(sessionData);
        this.settings = new SettingsFactory(sessionData);
        ValueSource config = parentComponent.configProvider;
        ValueSource flags = parentComponent.flagsProvider;
        ValueSource imageLoader = moduleHolder.imageLoaderProvider;
        BinderFactory binder = this.binder;
        // Takes cacheHolder, so it shares the session view-model factory with the rest of the
        // graph.
        this.loaderLazy = Memoizer.memoize(new LoaderFactory(config, flags, cacheHolder, this.settings, imageLoader));
        this.animator = new AnimatorFactory(viewHolder);
        AppContextFactory interactorContext = parentComponent.contextFactory;
        ValueSource interactorExecutor = parentComponent.executorProvider;
        ValueSource background = parentComponent.backgroundProvider;
        ValueSource cache = moduleHolder.cacheProvider;
        ValueSource routingSource = this.routing;
        ValueSource network = parentComponent.networkProvider;
        ValueSource repositorySource = this.repository;
        ValueSource analytics = moduleHolder.analyticsProvider;
        VersionFactory version = parentComponent.versionFactory;
        ValueSource dialogSource = this.dialogFactory;
        ValueSource interactorImageLoader = moduleHolder.imageLoaderProvider;
        ResourceProviderFactory resources = this.resourceProvider;
        ViewModelFactory viewModels = cacheHolder;
        // The interactor takes thirteen inputs, among them loaderLazy, animator and binder, so all
        // three must already exist. Its memoized source then feeds the binding, renderer, toolbar,
        // action and listener entries built below.
        this.interactorLazy = Memoizer.memoize(new InteractorFactory(interactorContext, interactorExecutor, background, resources, viewModels, cache, this.loaderLazy, this.animator, this.binder, network, analytics, version, interactorImageLoader));
        // Adapts the interactor to the binding collection; it is added as a single entry at the
        // end of bindings.
        InteractorBindingFactory interactorBinding = new InteractorBindingFactory(this.interactorLazy, 1);
        List bindings = androidx.lifecycle.h0_2.o(3);
        List bindingDeps = androidx.lifecycle.h0_2.o(2);
        bindings.add(moduleHolder.baseBinding);
        bindingDeps.add(moduleHolder.sharedBindings);
        bindingDeps.add(moduleHolder.extraBindings);
        bindings.add(this.navigator);
        bindings.add(interactorBinding);
        // Three single bindings (module base, navigator, interactor) plus the two module binding
        // collections.
        SetSource bindingSource = new SetSource(bindings, bindingDeps);
        this.bindingLazy = Memoizer.memoize(new BindingSetFactory(bindingSource, 0));
        AppContextFactory adapterContext = parentComponent.contextFactory;
        ValueSource metrics = parentComponent.metricsProvider;
        ValueSource logger = parentComponent.loggerProvider;
        ValueSource adapterConfig = parentComponent.configProvider;
        // adapterLazy and adapterConfigLazy together back four sibling sources: the adapter
        // renderer, toolbar, settings and action entries, each built with the same three arguments
        // plus sortOrder.
        this.adapterLazy = Memoizer.memoize(new AdapterFactory(adapterContext, metrics, logger, resources, viewModels, adapterConfig));
        AppContextFactory configContext = parentComponent.contextFactory;
        ValueSource configMetrics = parentComponent.metricsProvider;
        ValueSource configSource = parentComponent.configProvider;
        ValueSource device = parentComponent.deviceProvider;
        ValueSource display = moduleHolder.displayProvider;
        this.adapterConfigLazy = Memoizer.memoize(new AdapterConfigFactory(configContext, configMetrics, this.resourceProvider, cacheHolder, configSource, device, display));
        // The trailing integer differs between factory calls throughout this constructor; it is
        // kept as given and not interpreted here.
        this.adapterRendererLazy = Memoizer.memoize(new AdapterRendererFactory(this.adapterLazy, sortOrder, this.adapterConfigLazy, 0));
        ValueSource dialogRendererExecutor = parentComponent.executorProvider;
        this.dialogRendererLazy = Memoizer.memoize(new DialogRendererFactory(dialogSource, dialogRendererExecutor, 0));
        InteractorRendererFactory interactorRenderer = new InteractorRendererFactory(this.interactorLazy, sortOrder, 0);
        // Five single renderers: two from the module, then the adapter, dialog and interactor
        // renderers added below.
        List renderers = androidx.lifecycle.h0_2.o(5);
        List rendererDeps = androidx.lifecycle.h0_2.o(2);
        renderers.add(moduleHolder.baseRenderer);
        renderers.add(moduleHolder.overlayRenderer);
        rendererDeps.add(moduleHolder.sharedRenderers);
        rendererDeps.add(moduleHolder.extraRenderers);
        renderers.add(this.adapterRendererLazy);
        renderers.add(this.dialogRendererLazy);
        renderers.add(interactorRenderer);
        SetSource renderSource = new SetSource(renderers, rendererDeps);
        // RenderSetFactory takes the source as its second argument, unlike most set factories
        // here, which take it first.
        this.renderSet = Memoizer.memoize(new RenderSetFactory(0, renderSource));
        AppContextFactory hubContext = parentComponent.contextFactory;
        ClockFactory hubClock = parentComponent.clockFactory;
        // binder here is the local alias taken from this.binder earlier, so the hub and the
        // interactor share one binder factory.
        this.listenerHubLazy = Memoizer.memoize(new ListenerHubFactory(hubContext, binder, cacheHolder, hubClock, 0));
        // MapperFactory is reused with a different argument shape (view holder and listener hub);
        // it fills a toolbar slot, not the data mapper role of this.mapper.
        MapperFactory viewMapper = new MapperFactory(viewHolder, this.listenerHubLazy);
        this.adapterToolbarLazy = Memoizer.memoize(new AdapterToolbarFactory(this.adapterLazy, sortOrder, this.adapterConfigLazy, 1));
        ValueSource toolbarExecutor = parentComponent.executorProvider;
        this.dialogToolbarLazy = Memoizer.memoize(new DialogToolbarFactory(dialogSource, toolbarExecutor, 0));
        ValueSource menuExecutor = parentComponent.executorProvider;
        this.menuEntryLazy = Memoizer.memoize(new MenuEntryFactory(dialogSource, menuExecutor, 2));
        List menuItems = androidx.lifecycle.h0_2.o(1);
        List menuDeps = androidx.lifecycle.h0_2.o(1);
        menuDeps.add(moduleHolder.sharedMenuEntries);
        menuItems.add(this.menuEntryLazy);
        SetSource menuSource = new SetSource(menuItems, menuDeps);
        this.menuLazy = Memoizer.memoize(new MenuFactory(menuSource, cacheHolder, 0));
        // MenuEntryFactory is reused, here over menuLazy with sortOrder, to put the whole menu
        // into the toolbar; it is a different value from menuEntryLazy.
        MenuEntryFactory menuToolbar = new MenuEntryFactory(this.menuLazy, sortOrder, 1);
        InteractorToolbarFactory interactorToolbar = new InteractorToolbarFactory(this.interactorLazy, sortOrder, 1);
        ValueSource listenerHubSource = this.listenerHubLazy;
        ValueSource interactorSource = this.interactorLazy;
        // Depends only on routing and repository, through the locals routingSource and
        // repositorySource captured earlier.
        this.routingToolbarLazy = Memoizer.memoize(new RoutingToolbarFactory(routingSource, repositorySource));
        List toolbarItems = androidx.lifecycle.h0_2.o(7);
        List toolbarDeps = androidx.lifecycle.h0_2.o(3);
        toolbarItems.add(this.moduleHolder.toolbarTitle);
        toolbarItems.add(this.moduleHolder.toolbarActions);
        toolbarDeps.add(this.moduleHolder.sharedToolbarItems);
        toolbarDeps.add(this.moduleHolder.extraToolbarItems);
        toolbarItems.add(viewMapper);
        toolbarItems.add(this.adapterToolbarLazy);
        toolbarItems.add(this.dialogToolbarLazy);
        toolbarItems.add(menuToolbar);
        toolbarItems.add(interactorToolbar);
        // Unlike the plain SetSource calls, this receives routingToolbarLazy in addition to the
        // item and collection lists; toolbarDeps is passed in both the first and last positions.
        SetSource toolbarSource = SetSources.appendAndBuild(toolbarDeps, this.routingToolbarLazy, toolbarItems, toolbarDeps);
        // ToolbarSetFactory also builds bindingEntryLazy from bindingLazy below, so a field's
        // factory class does not tell what it holds; follow the arguments.
        this.toolbarLazy = Memoizer.memoize(new ToolbarSetFactory(toolbarSource, 2));
        ValueSource statusFlags = this.parentComponent.flagsProvider;
        // Status reads the parent's flags provider and the session view-model factory;
        // statusSetLazy and the renderer depend on it.
        this.statusLazy = Memoizer.memoize(new StatusFactory(this.viewModelFactory, statusFlags));
        StatusItemFactory statusItem = new StatusItemFactory(this.statusLazy, sortOrder, 0);
        List statusItems = androidx.lifecycle.h0_2.o(1);
        List statusDeps = androidx.lifecycle.h0_2.o(1);
        statusDeps.add(this.moduleHolder.sharedStatusItems);
        statusItems.add(statusItem);
        SetSource statusSource = new SetSource(statusItems, statusDeps);
        // Used by the renderer factory and read again by createRenderer and
        // createNavigationBundle.
        this.statusSetLazy = Memoizer.memoize(new StatusSetFactory(1, statusSource));
        ValueSource footerExecutor = this.parentComponent.executorProvider;
        this.footerLazy = Memoizer.memoize(new FooterFactory(dialogSource, footerExecutor, 0));
        List footerItems = androidx.lifecycle.h0_2.o(1);
        List footerDeps = androidx.lifecycle.h0_2.o(1);
        footerDeps.add(this.moduleHolder.sharedFooterItems);
        footerItems.add(this.footerLazy);
        SetSource footerSource = new SetSource(footerItems, footerDeps);
        this.footerSetLazy = Memoizer.memoize(new FooterSetFactory(footerSource, 1));
        ValueSource headerExecutor = this.parentComponent.executorProvider;
        this.headerLazy = Memoizer.memoize(new HeaderFactory(dialogSource, headerExecutor, 0));
        MenuHeaderFactory menuHeader = new MenuHeaderFactory(this.menuLazy, sortOrder, 0);
        List headerItems = androidx.lifecycle.h0_2.o(2);
        List headerDeps = androidx.lifecycle.h0_2.o(1);
        headerDeps.add(this.moduleHolder.sharedHeaderItems);
        headerItems.add(this.headerLazy);
        headerItems.add(menuHeader);
        SetSource headerSource = new SetSource(headerItems, headerDeps);
        // DataSourceFactory is reused here over the header source, with a different argument shape
        // from this.dataSource.
        this.headerSetLazy = Memoizer.memoize(new DataSourceFactory(headerSource, 1));
        // Content needs the finished toolbar and header sets, which is why it is built after both.
        this.contentLazy = Memoizer.memoize(new ContentFactory(this.viewModelFactory, this.toolbarLazy, this.headerSetLazy));
        this.presenterListenerLazy = Memoizer.memoize(new ListenerEntryFactory(this.registry, this.presenterCache));
        // Wraps the binding set and is itself wrapped by tabBinding, so tabs see the same bindings
        // as createPresenterBundle.
        this.bindingEntryLazy = Memoizer.memoize(new ToolbarSetFactory(this.bindingLazy, 1));
        TabBindingFactory tabBinding = new TabBindingFactory(this.registry, this.bindingEntryLazy);
        ValueSource tabExecutor = this.parentComponent.executorProvider;
        this.tabLazy = Memoizer.memoize(new TabFactory(dialogSource, tabExecutor, 0));
        List tabItems = androidx.lifecycle.h0_2.o(2);
        List tabDeps = androidx.lifecycle.h0_2.o(1);
        tabDeps.add(this.moduleHolder.sharedTabItems);
        tabItems.add(tabBinding);
        tabItems.add(this.tabLazy);
        SetSource tabSource = new SetSource(tabItems, tabDeps);
        this.tabSetLazy = Memoizer.memoize(new TabSetFactory(tabSource, 1));
        // No single badge entries; the badge set comes only from the module's shared badge
        // collection.
        List badgeItems = androidx.lifecycle.h0_2.o(0);
        List badgeDeps = androidx.lifecycle.h0_2.o(1);
        badgeDeps.add(this.moduleHolder.sharedBadgeItems);
        SetSource badgeSource = new SetSource(badgeItems, badgeDeps);
        this.badgeSetLazy = Memoizer.memoize(new BadgeSetFactory(badgeSource));
        this.adapterSettingsLazy = Memoizer.memoize(new AdapterSettingsFactory(this.adapterLazy, sortOrder, this.adapterConfigLazy, 0));
        List settingsItems = androidx.lifecycle.h0_2.o(1);
        // The adapter settings source is the only entry; an empty collection list comes from o(0).
        SetSource settingsSource = SetSources.appendAndBuild(settingsItems, this.adapterSettingsLazy, settingsItems, androidx.lifecycle.h0_2.o(0));
        this.settingsLazy = Memoizer.memoize(new SettingsSetFactory(settingsSource, 1));
        ValueSource actionExecutor = this.parentComponent.executorProvider;
        this.actionLazy = Memoizer.memoize(new ActionFactory(this.dialogFactory, actionExecutor, 0));
        InteractorActionFactory interactorAction = new InteractorActionFactory(interactorSource, sortOrder, 0);
        List actionItems = androidx.lifecycle.h0_2.o(2);
        List actionDeps = androidx.lifecycle.h0_2.o(1);
        actionDeps.add(this.moduleHolder.sharedActionItems);
        actionItems.add(this.actionLazy);
        actionItems.add(interactorAction);
        SetSource actionSource = new SetSource(actionItems, actionDeps);
        // Not memoized and not stored; it is used only as an input to actionBarLazy.
        ActionSetFactory actionSet = new ActionSetFactory(actionSource);
        this.adapterActionLazy = Memoizer.memoize(new AdapterActionFactory(this.adapterLazy, sortOrder, this.adapterConfigLazy, 0));
        List adapterActionItems = androidx.lifecycle.h0_2.o(1);
        SetSource adapterActionSource = SetSources.appendAndBuild(adapterActionItems, this.adapterActionLazy, adapterActionItems, androidx.lifecycle.h0_2.o(0));
        ValueSource actionBarBackground = this.parentComponent.backgroundProvider;
        this.actionBarLazy = Memoizer.memoize(new ActionBarFactory(actionSet, adapterActionSource, sortOrder, actionBarBackground, 0));
        // Both of these listener sources read the view holder, one with content and one with the
        // listener hub.
        ContentListenersFactory contentListeners = new ContentListenersFactory(viewHolder, this.contentLazy);
        // FooterFactory is reused with the view holder and listener hub; this is a listener entry,
        // separate from footerLazy.
        FooterFactory hubFooter = new FooterFactory(viewHolder, listenerHubSource);
        ModuleHolder listenerModules = this.moduleHolder;
        ValueSource listenerContext = listenerModules.contextProvider;
        ClockFactory listenerClock = this.parentComponent.clockFactory;
        ThemeFactory listenerTheme = listenerModules.themeFactory;
        ValueSource tabSet = this.tabSetLazy;
        ViewListenerFactory viewListener = new ViewListenerFactory(viewHolder, listenerContext, listenerClock, this.viewModelFactory, listenerTheme);
        InteractorListenerFactory interactorListener = new InteractorListenerFactory(interactorSource, 0);
        // 8 single entries and 4 collections.
        SetSourceBuilder listenerBuilder = new SetSourceBuilder(8, 4);
        // Listener order matters: buildPresenterSet fills its twelve slots in this same sequence,
        // so an entry added here needs a matching one there.
        listenerBuilder.addItem(this.moduleHolder.clickListener);
        listenerBuilder.addItem(this.moduleHolder.scrollListener);
        listenerBuilder.addItem(this.moduleHolder.loadListener);
        listenerBuilder.addItems(this.moduleHolder.sharedListeners);
        listenerBuilder.addItems(this.moduleHolder.pluginListeners);
        listenerBuilder.addItems(this.moduleHolder.debugListeners);
        listenerBuilder.addItem(this.moduleHolder.visibilityListener);
        listenerBuilder.addItems(contentListeners);
        listenerBuilder.addItem(hubFooter);
        listenerBuilder.addItem(viewListener);
        listenerBuilder.addItem(this.presenterListenerLazy);
        listenerBuilder.addItem(interactorListener);
        // The built listener source feeds viewListeners, which the render bundle factory takes.
        SetSource listenerSource = listenerBuilder.build();
        MenuEntryFactory viewListeners = new MenuEntryFactory(viewHolder, listenerSource);
        SessionInfoFactory sessionInfo = new SessionInfoFactory(sessionData);
        ModuleHolder requestModules = this.moduleHolder;
        ValueSource requestContext = requestModules.requestContextProvider;
        ValueSource userAgent = requestModules.userAgentProvider;
        // Factory form of the request data that createRenderer also builds directly with new
        // RequestInfo.
        RequestInfoFactory requestInfo = new RequestInfoFactory(this.viewModelFactory, sessionInfo, requestContext, this.settings, userAgent);
        List errorItems = androidx.lifecycle.h0_2.o(1);
        List errorDeps = androidx.lifecycle.h0_2.o(1);
        errorDeps.add(this.moduleHolder.sharedErrorHandlers);
        errorItems.add(this.moduleHolder.errorHandler);
        SetSource errorSource = new SetSource(errorItems, errorDeps);
        // Error handlers: the module's single handler plus its shared handler collection.
        ErrorHandlerSetFactory errorHandlers = new ErrorHandlerSetFactory(errorSource);
        ModuleHolder renderModules = this.moduleHolder;
        TrackerFactory tracker = renderModules.trackerFactory;
        // Gathers resources, view models, presenters, listeners, the tracker, request info,
        // dialogs and error handlers into one bundle factory that the renderer factory takes
        // first.
        RenderBundleFactory renderBundle = new RenderBundleFactory(this.resourceProvider, this.viewModelFactory, this.presenterSet, viewListeners, tracker, requestInfo, this.dialogFactory, errorHandlers);
        ViewVisibilityFactory visibility = new ViewVisibilityFactory(viewHolder);
        ViewFocusFactory focus = new ViewFocusFactory(viewHolder);
        // Must exist before the renderer factory, which takes it as a constructor argument while
        // it still has no delegate.
        this.lazyHolder = new DelegatingSource();
        ValueSource rendererContext = renderModules.contextProvider;
        LayoutFactory layout = renderModules.layoutFactory;
        ValueSource rendererExecutor = this.parentComponent.executorProvider;
        // The renderer receives lazyHolder rather than the transition renderer, because the
        // transition renderer is built from this renderer through rendererProvider.
        RendererFactory renderer = new RendererFactory(renderBundle, rendererContext, visibility, this.animator, this.binder, focus, layout, this.statusSetLazy, this.lazyHolder, rendererExecutor);
        RendererProviderFactory rendererProvider = new RendererProviderFactory(renderer);
        ValueSource transitionContext = renderModules.contextProvider;
        TransitionFactory transition = renderModules.transitionFactory;
        ThemeFactory transitionTheme = renderModules.themeFactory;
        // Depends on rendererProvider, which depends on renderer, which holds lazyHolder; setting
        // its delegate next completes the loop without a direct constructor cycle.
        TransitionRendererFactory transitionRenderer = new TransitionRendererFactory(transitionContext, transition, transitionTheme, rendererProvider);
        // The delegate may be set only once; it closes the cycle through the renderer.
        if (this.lazyHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.lazyHolder.delegate = transitionRenderer;
        PresenterListFactory contentList = new PresenterListFactory(viewHolder, this.contentLazy, 0);
        AppContextFactory themeContext = this.parentComponent.contextFactory;
        ThemeFactory theme = this.moduleHolder.themeFactory;
        ThemeContextFactory themeContextFactory = new ThemeContextFactory(themeContext, theme);
        // IndexedProvider is built around the theme context factory with index 2; themeActions
        // then reads the memoized result.
        this.themeContextLazy = Memoizer.memoize(new IndexedProvider(themeContextFactory, 2));
        ActionsFactory themeActions = new ActionsFactory(this.themeContextLazy);
        this.stateItemLazy = Memoizer.memoize(new StateItemFactory(this.routing, sortOrder, this.repository, 0));
        List stateItems = androidx.lifecycle.h0_2.o(1);
        List stateDeps = androidx.lifecycle.h0_2.o(3);
        stateDeps.add(this.moduleHolder.sharedStateItems);
        stateDeps.add(contentList);
        stateItems.add(themeActions);
        // The state set takes stateItemLazy, the theme actions entry, the module's shared state
        // items and content listeners.
        SetSource stateSource = SetSources.appendAndBuild(stateDeps, this.stateItemLazy, stateItems, stateDeps);
        // uiState is read by createNavigationBundle, getUiState and the default-value factory.
        this.uiStateLazy = Memoizer.memoize(new UiStateFactory(this.moduleHolder.contextProvider, stateSource, this.viewModelFactory, 0));
        this.localeStateLazy = Memoizer.memoize(new LocaleStateFactory(this.moduleHolder.contextProvider, this.parentComponent.clockFactory, this.viewModelFactory, this.parentComponent.localeFactory));
        // Built on the memoized localeStateLazy, so renderer and state share one locale state
        // source.
        this.localeRendererLazy = Memoizer.memoize(new LocaleRendererFactory(this.moduleHolder.contextProvider, this.localeStateLazy));
        PermissionItemFactory permissionItem = new PermissionItemFactory(this.moduleHolder.permissionFactory);
        List permissionItems = androidx.lifecycle.h0_2.o(1);
        List permissionDeps = androidx.lifecycle.h0_2.o(1);
        permissionDeps.add(this.moduleHolder.sharedPermissionItems);
        permissionItems.add(permissionItem);
        SetSource permissionSource = new SetSource(permissionItems, permissionDeps);
        // One permission item from the module's permission factory plus the shared permission
        // collection.
        this.permissionSetLazy = Memoizer.memoize(new PermissionSetFactory(permissionSource, 0));
        ModuleHolder bundleModules = this.moduleHolder;
        ValueSource lifecycle = bundleModules.lifecycleProvider;
        ValueSource history = bundleModules.historyProvider;
        // Last in the constructor because it takes seventeen sources, including renderSet,
        // bindingLazy, uiState, routing, locale, permission and footer sets built above.
        ValueSource defaultValue = Memoizer.memoize(new DefaultValueFactory(this.renderSet, this.bindingLazy, lifecycle, tabSet, history, this.parentComponent.executorProvider, this.uiStateLazy, this.routing, this.localeRendererLazy, this.localeStateLazy, this.parentComponent.networkProvider, this.permissionSetLazy, this.parentComponent.configProvider, this.parentComponent.flagsProvider, this.parentComponent.loggerProvider, this.parentComponent.deviceProvider, this.footerSetLazy));
        this.defaultValueLazy = defaultValue;
    }

    /**
     * Each call runs buildPresenterSet, so the listener set is new every time; the other nine
     * values come through get() on the stored sources.
     */
    public final PresenterBundle createPresenterBundle() {
        return new PresenterBundle(
                (RenderSet) this.renderSet.get(),
                (FooterSet) this.footerSetLazy.get(),
                (Toolbar) this.toolbarLazy.get(),
                (BindingSet) this.bindingLazy.get(),
                buildPresenterSet(),
                (History) this.moduleHolder.historyProvider.get(),
                (TabSet) this.tabSetLazy.get(),
                (BadgeSet) this.badgeSetLazy.get(),
                (SettingsSet) this.settingsLazy.get(),
                (ActionBar) this.actionBarLazy.get()
        );
    }

    /**
     * Builds the listener set directly, pairing listeners with executors. The twelve add or addAll
     * calls follow the same slot order as listenerBuilder in the constructor.
     */
    public final EventListenerSet buildPresenterSet() {
        ViewModule holder = this.viewHolder;
        int size = FrozenSet.sizeLimit;
        // 12 matches the number of add and addAll calls below; a contributed collection still
        // takes a single call.
        SetBuilder builder = new SetBuilder(12);
        builder.add((ListenerEntry) this.moduleHolder.clickListener.get());
        builder.add((ListenerEntry) this.moduleHolder.scrollListener.get());
        builder.add((ListenerEntry) this.moduleHolder.loadListener.get());
        ScreenState screenState = (ScreenState) this.moduleHolder.screenStateProvider.get();
        TaskExecutor defaultExecutor = AppExecutors.defaultExecutor;
        NullChecks.requireNonNull(defaultExecutor);
        // Registry listeners are created for the current screen state and bound to the default
        // executor.
        Set set = Registry.listenersFor(screenState, defaultExecutor);
        NullChecks.requireNonNull(set);
        builder.addAll(set);
        // Module config supplies extra listeners as a ready collection.
        builder.addAll(this.moduleHolder.config.extraListeners);
        Set emptySet = Collections.emptySet();
        NullChecks.requireNonNull(emptySet);
        builder.addAll(emptySet);
        builder.add((ListenerEntry) this.moduleHolder.visibilityListener.get());
        Content content = (Content) this.contentLazy.get();
        TaskExecutor mainExecutor = AppExecutors.mainExecutor;
        // Content is wrapped to run on the main executor; the listener hub below uses the
        // secondary executor and the interactor uses the default one.
        Set contentSet = Collections.singleton(new ListenerEntry(content, mainExecutor));
        NullChecks.requireNonNull(contentSet);
        builder.addAll(contentSet);
        ListenerHub hub = (ListenerHub) this.listenerHubLazy.get();
        builder.add(new ListenerEntry(hub, AppExecutors.secondaryExecutor));
        Context context = (Context) this.moduleHolder.contextProvider.get();
        // Environment and placement are read straight from holder fields rather than from
        // providers, and each is checked with NullChecks before being passed to ViewEventListener.
        EnvironmentInfo environment = (EnvironmentInfo) this.parentComponent.environmentHolder.value;
        NullChecks.requireNonNull(environment);
        SessionConfig config = this.sessionData.config;
        NullChecks.requireNonNull(config);
        Placement placement = (Placement) this.moduleHolder.placementHolder.instance;
        NullChecks.requireNonNull(placement);
        // A new ViewEventListener is built on every call from the current context, environment,
        // session config and placement.
        builder.add(new ListenerEntry(new ViewEventListener(context, environment, config, placement), mainExecutor));
        builder.add((ListenerEntry) this.presenterListenerLazy.get());
        Interactor interactor = (Interactor) this.interactorLazy.get();
        builder.add(new ListenerEntry(interactor, defaultExecutor));
        // The view holder turns the frozen set into the EventListenerSet that callers receive.
        return holder.createListenerSet(builder.build());
    }

    /**
     * Builds a fresh Renderer. Each call creates a new listener set, request info and observer
     * set, while the memoized sources supply the presenter state, dialogs and status set.
     */
    @Override
    public final Renderer createRenderer() {
        SessionInfo info = this.sessionData.info;
        NullChecks.requireNonNull(info);
        SessionConfig config = this.sessionData.config;
        NullChecks.requireNonNull(config);
        SessionModule sessionData = this.sessionData;
        // Reads the same source as getViewState, cast to ViewState.
        ViewState viewState = (ViewState) this.presenterSet.get();
        EventListenerSet listeners = buildPresenterSet();
        LayoutConfig layoutConfig = this.moduleHolder.config.layoutConfig;
        SessionConfig requestConfig = sessionData.config;
        NullChecks.requireNonNull(requestConfig);
        String sessionId = this.sessionData.sessionId;
        RequestContext requestContext = (RequestContext) this.moduleHolder.requestContextProvider.get();
        SessionDetails details = this.sessionData.details();
        String userAgent = (String) this.moduleHolder.userAgentProvider.get();
        // Built directly from session and module values, unlike the requestInfo factory used for
        // the constructor's render bundle.
        RequestInfo requestInfo = new RequestInfo(requestConfig, sessionId, requestContext, details, userAgent);
        DialogFactory dialogs = (DialogFactory) this.dialogFactory.get();
        // The observers are the module config's observers plus one session tracker entry on the
        // default executor.
        SetBuilder builder = new SetBuilder(2);
        builder.addAll(this.moduleHolder.config.observers);
        SessionTracker tracker = (SessionTracker) this.moduleHolder.sessionTrackerProvider.get();
        TaskExecutor defaultExecutor = AppExecutors.defaultExecutor;
        NullChecks.requireNonNull(defaultExecutor);
        builder.add(new ListenerEntry(tracker, defaultExecutor));
        FrozenSet observers = builder.build();
        ObserverSet observerSet = new ObserverSet(observers);
        RenderBundle renderBundle = new RenderBundle(info, config, viewState, listeners, layoutConfig, requestInfo, dialogs, observerSet);
        Context context = (Context) this.moduleHolder.contextProvider.get();
        ViewBounds bounds = this.viewHolder.bounds;
        NullChecks.requireNonNull(bounds);
        View view = this.viewHolder.view;
        NullChecks.requireNonNull(view);
        LayoutInfo layoutInfo = this.viewHolder.layoutInfo;
        FrameHost frameHost = this.viewHolder.frameHost;
        NullChecks.requireNonNull(frameHost);
        ScopeInfo scope = (ScopeInfo) this.moduleHolder.scopeHolder.value;
        NullChecks.requireNonNull(scope);
        StatusSet statusSet = (StatusSet) this.statusSetLazy.get();
        // Wraps lazyHolder, whose delegate the constructor has already set to the transition
        // renderer, so the renderer can reach it.
        LazyValue lazyRenderer = Memoizer.lazy(this.lazyHolder);
        Executor executor = (Executor) this.parentComponent.executorProvider.get();
        // The executor comes from the parent's executor provider and is cast to
        // java.util.concurrent.Executor.
        return new Renderer(renderBundle, context, bounds, view, layoutInfo, frameHost, scope, statusSet, lazyRenderer, executor);
    }

    /**
     * Takes the same ten values in the same order as createPresenterBundle, so each call also runs
     * buildPresenterSet.
     */
    public final ViewBundle createViewBundle() {
        return new ViewBundle(
                (RenderSet) this.renderSet.get(),
                (FooterSet) this.footerSetLazy.get(),
                (Toolbar) this.toolbarLazy.get(),
                (BindingSet) this.bindingLazy.get(),
                buildPresenterSet(),
                (History) this.moduleHolder.historyProvider.get(),
                (TabSet) this.tabSetLazy.get(),
                (BadgeSet) this.badgeSetLazy.get(),
                (SettingsSet) this.settingsLazy.get(),
                (ActionBar) this.actionBarLazy.get()
        );
    }

    /**
     * Returns the value of the seventeen-input default-value source built at the end of the
     * constructor.
     */
    public final DefaultValue getDefaultValue() {
        return (DefaultValue) this.defaultValueLazy.get();
    }

    /**
     * Gathers five memoized values; routing here is the same source that state, toolbar and
     * default-value factories depend on.
     */
    public final NavigationBundle createNavigationBundle() {
        RenderSet renderSet = (RenderSet) this.renderSet.get();
        Toolbar toolbar = (Toolbar) this.toolbarLazy.get();
        StatusSet statusSet = (StatusSet) this.statusSetLazy.get();
        UiState uiState = (UiState) this.uiStateLazy.get();
        Routing routing = (Routing) this.routing.get();
        return new NavigationBundle(renderSet, toolbar, statusSet, uiState, routing);
    }

    /**
     * Returns the toolbar set assembled from module items, factory entries and the routing
     * toolbar.
     */
    @Override
    public final Toolbar getToolbar() {
        return (Toolbar) this.toolbarLazy.get();
    }

    /**
     * The presenter set source, read as ViewState; createRenderer uses the same cast.
     */
    public final ViewState getViewState() {
        return (ViewState) this.presenterSet.get();
    }

    /**
     * The UI state combines the module context, the state set and the session view-model factory.
     */
    public final UiState getUiState() {
        return (UiState) this.uiStateLazy.get();
    }
}
