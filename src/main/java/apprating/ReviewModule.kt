package apprating

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import components.MdkVariant
import injection.Module
import injection.Provides
import installation.ContributesTo
import qualifiers.ApplicationContext
import scopes.Singleton

@Module
@ContributesTo(MdkVariant::class)
object ReviewModule {

    @Provides
    @Singleton
    fun provideReviewLauncher(@ApplicationContext app: Context): ReviewLauncher {
        // Built from the application context because the singleton outlives activities; one
        // launcher shares cached review info.
        val manager = ReviewManagerFactory.create(app)
        return GooglePlayRating(manager)
    }
}
