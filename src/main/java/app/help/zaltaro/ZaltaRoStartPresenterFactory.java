package app.help.zaltaro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import app.domain.EventBus;
import mpj.domain.network.ConnectionStatus2;
import app.ui.activitycontract.PermissionRequester;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ZaltaRoStartPresenter} instances with their dependencies injected.
 */
@DaggerGenerated
@QualifierMetadata({"mpj.di.UiDispatcher", "mpj.ui.activitycontract.Permissions.ZaltaRo"})
@ScopeMetadata
public final class ZaltaRoStartPresenterFactory implements Factory<ZaltaRoStartPresenter> {
    // region Properties for Presenter Dependency Injection

    /**
     * Provider of a presenter constructor argument.
     */
    public final Provider<CoroutineDispatcher> dispatcher;

    /**
     * Provider of a presenter constructor argument.
     */
    public final Provider<EventBus> domainRepository;

    /**
     * Provider of a presenter constructor argument.
     */
    public final Provider<AnalyticsLogger2> analyticsTracker;

    /**
     * Provider of a presenter constructor argument.
     */
    public final Provider<ConnectionStatus2> networkClient;

    /**
     * Provider of a presenter constructor argument.
     */
    public final Provider<PermissionRequester> permissionRequester;

    /**
     * Creates the factory from the providers of the presenter's dependencies.
     *
     * @param dispatcher
     *         Provider of the UI coroutine dispatcher.
     * @param domainRepository
     *         Provider of the domain {@link EventBus}.
     * @param analyticsTracker
     *         Provider of the analytics instance.
     * @param networkClient
     *         Provider of the network dependency.
     * @param permissionRequester
     *         Provider of the remote support permission requester.
     */
    public ZaltaRoStartPresenterFactory(Provider<CoroutineDispatcher> dispatcher, Provider<EventBus> domainRepository,
                                              Provider<AnalyticsLogger2> analyticsTracker, Provider<ConnectionStatus2> networkClient,
                                              Provider<PermissionRequester> permissionRequester) {

        // Providers are only stored; none is called until get(), so building the factory creates
        // no dependency.
        this.dispatcher = dispatcher;
        this.domainRepository = domainRepository;
        this.analyticsTracker = analyticsTracker;
        this.networkClient = networkClient;
        this.permissionRequester = permissionRequester;
    }

    /**
     * Creates the factory from the providers of the presenter's dependencies.
     */
    public static ZaltaRoStartPresenterFactory create(Provider<CoroutineDispatcher> dispatcher, Provider<EventBus> domainRepository,
                                                            Provider<AnalyticsLogger2> analyticsTracker, Provider<ConnectionStatus2> networkClient,
                                                            Provider<PermissionRequester> permissionRequester) {

        // Only wraps the constructor; argument order is dispatcher, domainRepository,
        // analyticsTracker, networkClient, permissionRequester.
        return new ZaltaRoStartPresenterFactory(dispatcher, domainRepository, analyticsTracker, networkClient, permissionRequester);
    }

    /**
     * Creates a new presenter from the given dependencies.
     *
     * @param dispatcher
     *         UI coroutine dispatcher.
     * @param domainRepository
     *         Domain {@link EventBus}.
     * @param analyticsTracker
     *         Analytics instance.
     * @param networkClient
     *         Network dependency.
     * @param permissionRequester
     *         Remote support permission requester.
     *
     * @return A new <b>ZaltaRoStartPresenter</b>.
     */
    public static ZaltaRoStartPresenter newInstance(CoroutineDispatcher dispatcher, EventBus domainRepository,
                                                          AnalyticsLogger2 analyticsTracker, ConnectionStatus2 networkClient,
                                                          PermissionRequester permissionRequester) {

        // Builds a presenter without providers; the arguments go to the presenter constructor in
        // this same order.
        return new ZaltaRoStartPresenter(dispatcher, domainRepository, analyticsTracker, networkClient, permissionRequester);
    }

    @Override
    public ZaltaRoStartPresenter get() {

        // Each call queries all five providers in constructor order and builds a new presenter,
        // since no scope is set. If a provider throws, the later providers are not queried and no
        // presenter is built.
        return newInstance(this.dispatcher.get(), this.domainRepository.get(), this.analyticsTracker.get(), this.networkClient.get(),
                this.permissionRequester.get());
    }

    // endregion
}
