/*
 * Asks for a permission through the injected activity-contract launcher and suspends until it
 * answers, returning its Boolean result.
 */
package mpj.interactors

import app.di.ContractQualifiers
import mpj.domain.interactor.NoArgInteractor
import app.ui.activitycontract.ActivityContractLauncher

class EnablePermission @javax.inject.Inject constructor(
    @ContractQualifiers.RequestPermission private val enablePermission: ActivityContractLauncher<Unit, Boolean>
): NoArgInteractor<Boolean>() {

    override suspend fun execute(request: Unit?): Boolean = enablePermission.launchAndAwait(Unit)
}
