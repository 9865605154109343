/*
 * Rebuilds the service's public program lists and active program from the cascade's preset kit,
 * then has the service reapply toggle sequence ordering.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/**
 * Propagates the presets and active preset to the corresponding public properties.
 */
internal class PropagateProgramsUpAction(
    private val registrationCascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>,
    private val service: BasicRemoteControlServiceImpl
) : () -> Unit {

    override fun invoke() {
        /// Extract active program
        var activeProgram: Program? = null
        /// Split up programs into activatables and others
        val (activatables, nonActivatables) = registrationCascade.target.presets.partition { it.canActivate }

        /// Continue preparing public properties
        service.activatablePrograms.value = activatables.map { Program(it) }
        // Non-activatable programs come first: presets A (activatable), B and C (activatable) give
        // activatablePrograms [A, C] and programs [B, A, C].
        service.programs.value = nonActivatables.map { Program(it) } + service.activatablePrograms.value

        // The first activatable program matching the active preset's id wins and ends the search.
        // With no match, including an active preset that cannot activate, activeProgram stays
        // null.
        run findActive@ {
            service.activatablePrograms.value.forEach { program ->
                if (program.id == registrationCascade.target.active?.id) {
                    activeProgram = program
                    return@findActive
                }
            }
        }
        service.activeProgram.value = activeProgram
        // Called last, after all three public properties are set.
        service.updateProgramsOnToggelOnToggleSequenceOrderingEvent(registrationCascade)
    }
}
