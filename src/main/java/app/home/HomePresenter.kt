/*
 * Drives the home screen: user actions call the remote-control gateway of the health SDK, register
 * badges, route and log analytics, while gateway and event-bus state is pushed into the view. On
 * attach it restores stored preferences into the view, sends the platform command (after a
 * permission check on S and above) and subscribes to four event-bus streams, each collected in
 * requireJob(). A Success on stateEvents wires combined program, search, device and volume flows
 * into the view and fills the cached program list that chip clicks match against. A program
 * translation error switches the view to its empty state once and watches connectivity to restart
 * a stopped service.
 */
package app.home

import analytics.AnalyticsLogger2
import analytics.logAppFeedback
import analytics.logAppFeedbackStarted
import analytics.logGuideHomeProgram
import analytics.logHelpCard
import analytics.logMute
import analytics.logMyhaCard
import analytics.logNoInternet
import analytics.logNotifications
import analytics.logProfileCard
import analytics.logProgramChanged
import analytics.logUtInfo
import apprating.ReviewLauncher
import app.badge.BadgeStore
import app.Presenter
import app.di.MainDispatcher
import event.AsyncResultEvent
import event.SMErrorEvent
import event.SMExceptionEvent
import hearing.needsReconnect
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.Platform
import app.SdkVersion
import app.SettingsRepository
import app.domain.DateTimeUtil
import app.domain.EventBus
import mpj.domain.badge.Badge
import mpj.domain.interactor.ObserveHdStates
import mpj.domain.network.ConnectionStatus2
import mpj.domain.msdk.services.common.ServiceState
import mpj.sdk.api.common.isStoppedOrStopping
import mpj.sdk.api.common.startIn
import mpj.msdkx.api.remotecontrol.observeVolumeModifier
import mpj.observablex.asFlow
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import mpj.util.TAG
import mpj.util.launchIn as launchIn2
import preferences.Preferences
import priority.toProgramPriority
import app.program.Program as Program2
import app.program.ProgramError
import sdk.HealthSdk

class HomePresenter @Inject constructor(
        @MainDispatcher uiDispatcher: CoroutineDispatcher,
        eventBus: EventBus,
        analytics: AnalyticsLogger2,
        private val networkRepository: ConnectionStatus2,
        val prefs: Preferences,
        private val sdk: HealthSdk,
        private val platform: Platform,
        val appRating: ReviewLauncher,
        var dateTimeUtil: DateTimeUtil,
        @PermissionAnnotations.Api31Permission private val permissionRequester: PermissionRequester,
        val settingsRepository: SettingsRepository,
        val badgeRepository: BadgeStore,
        private val observeHdStates: ObserveHdStates
) : Presenter<HomeView, HomeEvents>(uiDispatcher, eventBus, analytics) {

    /**
     * Set by the first FittingStateTranslationFailed error, so later errors of that kind fall
     * through to the generic tag: description message instead of starting a second connectivity
     * watcher.
     */
    var activated = false

    /**
     * Last program list emitted by the combine started on a stateEvents Success; until then it is
     * empty and onProgramChipClick finds nothing, so chip clicks are ignored.
     */
    private var programs = emptyList<Program2>()

    /**
     * Connectivity watcher started on a translation failure; the watcher cancels itself and clears
     * this field once a service restart reports Success.
     */
    private var eventJob: Job? = null

    fun checkHdState() {
        // When the gateway is ready it is disabled first and the router cancels on each event that
        // call emits; otherwise the router cancels at once.
        if (sdk.basicRemoteControlGateway.isReady) {
            sdk.basicRemoteControlGateway.setEnabled(false)
                    .launchIn2(requireJob(), onEach = {
                        router?.onCancel()
                    })
        } else {
            router?.onCancel()
        }
    }

    fun openSurvey() {
        analytics.logAppFeedbackStarted()
        router?.showMessage("https://survey.example/r/app-feedback-EN")
    }

    fun trackSettingsOpened() {
        analytics.logAppFeedback()
    }

    fun onProfileClick() {
        openProfile()
    }

    fun onNotificationsClick() {
        router?.onDone()
        analytics.logNotifications()
    }

    fun onMuteChanged(isChecked: Boolean) {
        requireJob().launch {
            // Captured before the toggle, so the failure handlers below judge the index as it was
            // at the click; index 0 counts as not custom.
            val isCustomIndex = sdk.basicRemoteControlGateway.isConnected && sdk.basicRemoteControlGateway.currentIndex != 0
            try {
                sdk.basicRemoteControlGateway.setEnabled(isChecked)
                        .launchIn2(requireJob(), onEach = {
                            if (it is SMExceptionEvent || it is AsyncResultEvent.Failure) {
                                // On a failure event the switch falls back to the gateway's real
                                // readiness, and volume is enabled only for a custom index while
                                // the gateway is not ready.
                                view?.setMuted(sdk.basicRemoteControlGateway.isReady)
                                view?.setVolumeEnabled(isCustomIndex && !sdk.basicRemoteControlGateway.isReady)
                            }
                        })
                // Set without waiting for the result: with a custom index, unmuting (false)
                // enables volume and muting (true) disables it.
                view?.setVolumeEnabled(isCustomIndex && !isChecked)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not handled as a failed toggle.
                throw e
            } catch (t: Throwable) {
                view?.setMuted(sdk.basicRemoteControlGateway.isReady)
                view?.setVolumeEnabled(isCustomIndex && !sdk.basicRemoteControlGateway.isReady)
            }
        }
        // Logged as soon as the coroutine is launched, whether or not the toggle later succeeds.
        analytics.logMute()
    }

    fun onLanreMexClick() {
        badgeRepository.register(Badge.MY_HEARING_AIDS)
        router?.onConfirm()
        analytics.logMyhaCard()
    }

    fun onHelpClick() {
        badgeRepository.register(Badge.TUTORIAL_VIDEOS)
        router?.onRetry()
        analytics.logHelpCard()
    }

    fun onProgramChipClick(program: Program2) {
        // Matched by id against the cached list, so the gateway is handed its own program instance
        // rather than the one the chip passed in.
        val item = programs.find { it.id == program.id }
        if (item != null) {
            sdk.basicRemoteControlGateway.selectProgram(item).onEach { event ->
                when (event) {
                    is AsyncResultEvent.Success -> {
                        analytics.logProgramChanged(program.type)
                    }
                    is AsyncResultEvent.Failure -> {
                        // The chips are redrawn from the gateway's current activatable and active
                        // programs, so the failed selection is not shown as active.
                        refreshPrograms()
                        view?.onValue("${event.value.TAG}: ${event.value.description}")
                    }
                    is SMErrorEvent -> {
                        refreshPrograms()
                        view?.onValue("${event.value.TAG}: ${event.value.description}")
                    }
                }
            }.launchIn(requireJob())
        }
    }

    fun onDeviceClick() {
        analytics.logUtInfo()
    }

    fun onConnectClick() {
        analytics.logGuideHomeProgram()
    }

    fun updateProgress(progress: Int, max: Int) {
        // For example 3 of 10 gives 0.3; 0 of 0 gives NaN and is skipped; a non-zero progress over
        // a max of 0 gives Infinity, which passes this check.
        val value = progress.toDouble() / max
        if (!value.isNaN()) {
            sdk.basicRemoteControlGateway.setLevel(value).launchIn2(requireJob(), onEach = { })
        }
    }

    fun openProfile() {
        badgeRepository.register(Badge.PROFILE)
        router?.onDismiss()
        analytics.logProfileCard()
    }

    /** Started again on each onStart of the screen: the program chips are read afresh from the service. */
    fun start() {
        refreshPrograms()
    }

    fun refreshView() {
        view?.showLoading()
    }

    /**
     * Reads the gateway's current snapshot once, unlike the combine in onViewAttached, which
     * follows later changes.
     */
    private fun refreshPrograms() {
        updateSortedPrograms(sdk.basicRemoteControlGateway.activatablePrograms, sdk.basicRemoteControlGateway.activeProgram)
    }

    private fun updateSortedPrograms(
            programs: List<Program2>,
            activeProgram: Program2?
    ) {
        // Ascending by the priority value of each program type; the active program is passed only
        // by id for the view to mark.
        view?.showPrograms(programs.sortedBy {
            it.type.toProgramPriority().value
        }, activeProgram?.id)
    }

    override fun onViewAttached() {
        view?.onBackgroundChanged(prefs.customBackground)
        view?.updateSafety(
                badgeRepository.contains(Badge.PROFILE),
                badgeRepository.contains(Badge.MY_HEARING_AIDS),
                badgeRepository.contains(Badge.TUTORIAL_VIDEOS)
        )

        // A missing profile image is passed as an empty string.
        view?.onMessage(prefs.profileImage ?: "")
        if (!prefs.username.isNullOrEmpty()) {
            view?.onTitleChanged(prefs.username)
        } else {
            // A null or empty username is stored as an empty string and the title is cleared with
            // null.
            prefs.username = ""
            view?.onTitleChanged(null)
        }

        // The hint is only relevant while the phone sounds are still enabled
        if (prefs.isFirstLaunch) {
            // The first-launch flag is cleared only when one of these sounds is enabled; otherwise
            // it stays set and the check repeats on the next attach.
            val mobileSoundsEnabled =
                    settingsRepository.isSoundEffectsEnabled() || settingsRepository.isLockScreenSoundsEnabled()

            if (mobileSoundsEnabled) {
                prefs.isFirstLaunch = false
                view?.hideLoading()
            }
        }

        if (SdkVersion.isAtLeastS()) {
            requireJob().launch {
                suspend fun startPediatric() {
                    platform.sendCommandOne()
                }
                // The command is sent when all permissions are granted, or after a request when no
                // rationale is due and the user has not chosen never ask again; in any other case
                // nothing is sent on this attach.
                val allGranted = permissionRequester.isAllGranted()
                if (allGranted) {
                    startPediatric()
                } else if ((permissionRequester.shouldShowRationale() || permissionRequester.isNeverAskAgain()).not()) {
                    val requester = permissionRequester.requestGranted()
                    if (requester) {
                        startPediatric()
                    }
                }
            }
        } else {
            platform.sendCommandOne()
        }

        eventBus.stateEvents.onEach {
            when (it) {
                is AsyncResultEvent.Failure -> {
                    view?.onValue(it.value.description)
                }
                is AsyncResultEvent.Success -> {
                    val service = sdk.basicRemoteControlGateway
                    // Emits once both flows have a value, then on each change, updating the chips
                    // and the cached list together.
                    combine(service.programs2, service.observeActiveProgram) { programs, activeProgram ->
                        updateSortedPrograms(programs, activeProgram)
                        this@HomePresenter.programs = programs
                    }.launchIn(requireJob())
                    // Throws IllegalArgumentException when the SDK has no current group.
                    val pairableItem = sdk.currentHiGroup ?: throw IllegalArgumentException("Required value was null.")

                    // Safety is shown as checked only while searching and while the group does not
                    // need a reconnect.
                    service
                            .isSearching
                            .combine(sdk.monitoringGateway.observeDeviceStates().asFlow()) { searching, devices ->
                                view?.setSafetyChecked(searching && needsReconnect(pairableItem, devices).not())
                            }
                            .launchIn(requireJob())

                    combine(
                            sdk.monitoringGateway.observeDeviceStates().asFlow(),
                            service.observeServiceState().asFlow().map { it == ServiceState.RUNNING },
                            service.observeVolumeModifier(),
                            service.isLocked,
                            service.isStreaming,
                    ) { devices, isRunning, modifierSettings, isLocked, isStreaming ->
                        if (isLocked) {
                            // While locked the mute switch mirrors the streaming state; when
                            // unlocked it is left as it was.
                            view?.setMuted(isStreaming)
                        }
                        if (isRunning && needsReconnect(pairableItem, devices).not()) {
                            // Volume stays enabled only if the modifier allows it, nothing is
                            // streaming and it has steps; a modifier with 0 steps is shown
                            // disabled.
                            view?.setVolumeState(modifierSettings.copy(isEnabled = modifierSettings.isEnabled && isStreaming.not() && modifierSettings.steps != 0))
                            view?.setSafetyInfoChecked(isLocked)
                        } else {
                            // A stopped service or a group needing reconnect disables volume and
                            // unchecks safety info whatever the other inputs are.
                            view?.setVolumeState(modifierSettings.copy(isEnabled = false))
                            view?.setSafetyInfoChecked(false)
                        }
                    }.launchIn(requireJob())
                }
            }
        }.launchIn(requireJob())

        eventBus.eventFlow.onEach {
            when (it) {
                is SMErrorEvent -> {
                    // Only the first translation failure takes this path, because activated is set
                    // right after.
                    if (it.value is ProgramError.FittingStateTranslationFailed && !activated) {
                        activated = true
                        view?.showEmpty()
                        analytics.logNoInternet()
                        // Restart a stopped service once the network is back
                        eventJob = networkRepository
                                .observeConnected()
                                .asFlow()
                                .onEach { isConnected ->
                                    if (isConnected && sdk.basicRemoteControlGateway.serviceState.isStoppedOrStopping()) {
                                        // Restarts only when connected and the service is stopped
                                        // or stopping; a Success cancels this watcher so no
                                        // further restarts are attempted.
                                        sdk.basicRemoteControlGateway.startIn(requireJob()) { event ->
                                            if (event is AsyncResultEvent.Success) {
                                                eventJob?.cancel()
                                                eventJob = null
                                            }
                                        }
                                    }
                                }.launchIn(requireJob())
                    } else {
                        view?.onValue("${it.value.TAG}: ${it.value.description}")
                    }
                }
                is SMExceptionEvent -> {
                    view?.onValue(it.toString())
                }

                else -> Unit
            }
        }.launchIn(requireJob())

        eventBus.actionEvents.onEach {
            when (it) {
                is AsyncResultEvent.Success -> {
                    // Each Success starts a collector of HD states, created with a null argument,
                    // that forwards every state to the view.
                    observeHdStates.createFlow(null)
                            .onEach {
                                view?.onHdStateChanged(it)
                            }
                            .launchIn(requireJob())
                }
                is AsyncResultEvent.Failure -> {
                    // Failures are shown in the same tag: description form used for program
                    // errors.
                    view?.onValue("${it.value.TAG}: ${it.value.description}")
                }
            }
        }.launchIn(requireJob())

        eventBus.actionFlow.onEach {
            when (it) {
                is SMErrorEvent -> {
                    view?.onValue("${it.value.TAG}: ${it.value.description}")
                }
                else -> Unit
            }
        }.launchIn(requireJob())

        // A review is requested once more than 25920000 ms have passed since firstRunTimeStamp;
        // the callback puts the view into its loading state.
        if (dateTimeUtil.currentEpochMillis() - prefs.firstRunTimeStamp > 25920000L) {
            appRating.requestReview {
                refreshView()
            }
        }
    }

    /**
     * Nothing is released here.
     */
    override fun onViewDetached() {}
}
