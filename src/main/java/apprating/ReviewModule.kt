/*
 * Hilt module that binds ReviewLauncher app-wide to a single GooglePlayRating built from the
 * application context, so all injections share one cached review info.
 */
package apprating

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReviewModule {

    @Provides
    @Singleton
    fun provideReviewLauncher(@ApplicationContext app: Context): ReviewLauncher {
        val manager = ReviewManagerFactory.create(app)
        return GooglePlayRating(manager)
    }
}
