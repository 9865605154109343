package register

import kotlinx.coroutines.CoroutineScope
import mpj.model.Credentials

/**
 * The registration request launched from the password step: [presenter] registers [credentials].
 */
class RegisterAccountAction(
    private val presenter: RegisterPasswordPresenter,
    private val credentials: Credentials,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.register(credentials)
    }
}
