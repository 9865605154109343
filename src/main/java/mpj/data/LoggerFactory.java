/*
 * Supplies Logger2 instances for Dagger. get(), getLogger() and the static provideLogger all end
 * in LoggerModule.INSTANCE.provideLogger(), which is checked for null.
 */
package mpj.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.logging2.Logger2;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoggerFactory implements Factory {
  @Override
  public Object get() {
    return provideLogger();
  }

  public Logger2 getLogger() {
    return provideLogger();
  }

  /**
   * Hands out the one shared LoggerFactory held by SingletonHolder instead of creating a new
   * factory.
   */
  public static LoggerFactory create() {
    return SingletonHolder.getInstance();
  }

  /**
   * Every call asks LoggerModule for a logger, so get() and getLogger() never return the same logger
   * twice.
   */
  public static Logger2 provideLogger() {
    // A null from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLogger());
  }

  public static final class SingletonHolder {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory getInstance() {
      return INSTANCE;
    }
  }
}
