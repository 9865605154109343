package app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that provides instances of the singleton-scoped {@link EventBus}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DomainRepositoryFactory implements Factory {
    /**
     * Creates a new {@link EventBus} instance.
     *
     * @return A new {@link EventBus}.
     */
    public EventBus createRepository() {
        return new EventBus();
    }

    // region Infrastructure

    @Override
    public Object get() {

        // Each call builds a new EventBus; this factory caches no instance.
        return provideRepository();
    }

    public static DomainRepositoryFactory create() {

        // Always the same factory, created when SingletonHolder is first initialised.
        return DomainRepositoryFactory.SingletonHolder.getInstance();
    }

    public static EventBus provideRepository() {

        // A throwaway factory per call; createRepository keeps no state.
        return new DomainRepositoryFactory().createRepository();
    }

    public static final class SingletonHolder {
        public static final DomainRepositoryFactory INSTANCE = new DomainRepositoryFactory();

        public static DomainRepositoryFactory getInstance() {

            return SingletonHolder.INSTANCE;
        }
    }

    // endregion
}
