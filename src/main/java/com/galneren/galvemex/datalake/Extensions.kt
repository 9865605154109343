/*
 * Turns hearing-instrument remote-control changes, device state strings and app analytics into
 * data-lake events and passes them to logEventInternal. Each logging function returns at once and
 * launches a GlobalScope coroutine on primaryDispatcher. The JSON payload is built inside
 * withContext(secondaryDispatcher). Back on the primary dispatcher, the payload is wrapped in an
 * Event and a Context. The Event carries a category, an action and a timestamp from Factory.time.
 * The Context carries endUser and one Hi per device. Factory.json is the shared encoder for every
 * payload.
 */
package com.galneren.galvemex.datalake

import com.galneren.galvemex.datalake.internal.Factory
import com.galneren.galvemex.datalake.internal.dto.histate.HiState
import com.galneren.galvemex.datalake.internal.eventreport.Action
import com.galneren.galvemex.datalake.internal.eventreport.Category
import com.galneren.galvemex.datalake.internal.eventreport.Context
import com.galneren.galvemex.datalake.internal.eventreport.EndUser
import com.galneren.galvemex.datalake.internal.eventreport.Event
import com.galneren.galvemex.datalake.internal.eventreport.Hi
import com.galneren.galvemex.datalake.internal.eventreport.HiVersion
import com.galneren.galvemex.datalake.internal.eventreport.Side
import com.galneren.galvemex.datalake.internal.primaryDispatcher
import com.galneren.galvemex.datalake.internal.secondaryDispatcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.serializer

/**
 * Each device becomes one Hi through toHi. An empty list gives a context with no hi entries, which
 * is what analytics events use.
 */
private fun createContext(devices: List<DeviceIdentity2>, endUser: EndUser) =
    Context(
        endUser = endUser,
        hi = devices.map {
            it.toHi()
        }
    )

private fun createEvent(
    category: Category,
    action: Action,
    payload: JsonArray
): Event {
    // The timestamp is read here, after the payload has been built on the secondary dispatcher, so
    // it marks when the event was assembled rather than when the caller logged it.
    val clock = Factory.time
    return Event(
        action = action,
        category = category,
        payload = payload,
        triggeredOn = clock.formatRoundTrip()
    )
}

/**
 * The pairs are merged into one map, so a repeated key keeps its last value. The map is encoded as
 * a single object inside a one-element array. For example, ("EventName" to "X", "k" to "v") gives
 * [{"EventName":"X","k":"v"}].
 */
private fun toJsonArray(vararg pairs: Pair<String, String>): JsonArray {
    val json: Json = Factory.json

    val map = mapOf(*pairs)

    val s: KSerializer<Map<String, String>> =
        json.serializersModule.serializer()

    val encodeToJsonElement: JsonElement = json.encodeToJsonElement(s, map)

    val singletonList: List<JsonElement> =
        listOf(encodeToJsonElement)

    return JsonArray(singletonList)
}

internal fun CoreDispatcher.logAdvancedRcEvent(
    feature: AdvancedRCFeature,
    devices: List<DeviceIdentity2>,
    data: ProgramAdjustment
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            val valueStr = data.value.toString()
            // The direction picks the feature's trace name. For example, isIncrease true uses
            // increaseEventName, and false uses decreaseEventName.
            val trace = if (data.isIncrease) feature.increaseEventName else feature.decreaseEventName
            toJsonArray(
                "EventName" to feature.eventName,
                feature.key to trace,
                feature.valueKey to valueStr,
                feature.programNameKey to data.programName
            )
        }
        val e = createEvent(Category.UI, Action.RemoteControl, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

internal fun CoreDispatcher.logHiState(
    devices: List<DeviceIdentity2>,
    hiStates: List<String>
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // A failed decode throws SerializationException, which is an IllegalArgumentException.
            // So one malformed state string drops the whole event, not just that entry.
            val jsonElements = try {
                hiStates.map {
                    Factory.json.decodeFromString<HiState>(it)
                }.map {
                    Factory.json.encodeToJsonElement(it)
                }
            } catch (e: IllegalArgumentException) {
                return@withContext null
            }
            JsonArray(jsonElements)
        } ?: return@launch
        val e = createEvent(Category.Hi, Action.State, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

internal fun CoreDispatcher.logMuteChangedEvent(
    devices: List<DeviceIdentity2>,
    data: List<ProgramAdjustment>
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // The payload holds one object per adjustment, so it can hold several entries. An
            // empty list still logs an event with an empty array.
            val jsonElements = data.map {
                // isIncrease is read as unmute here. For example, true produces "MuteUnmute" and
                // false produces "MuteMute".
                val trace = if (it.isIncrease) "MuteUnmute" else "MuteMute"
                Factory.json.encodeToJsonElement(
                    mapOf(
                        "EventName" to "Mute",
                        "Mute".withKey() to trace,
                        "Mute".withSideKey() to it.side.toString().lowercase(),
                        "Mute".withProgramNameKey() to it.programName
                    )
                )
            }
            JsonArray(jsonElements)
        }
        val e = createEvent(Category.UI, Action.RemoteControl, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

internal fun CoreDispatcher.logProgramNameSavedEvent(
    devices: List<DeviceIdentity2>,
    programName: String
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // The payload is a single object holding the event name and the saved name under the
            // ProgramNameSaved program-name key.
            toJsonArray(
                "EventName" to "ProgramNameSaved",
                "ProgramNameSaved".withProgramNameKey() to programName
            )
        }
        val e = createEvent(Category.UI, Action.RemoteControl, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

internal fun CoreDispatcher.logProgramSelectedEvent(
    devices: List<DeviceIdentity2>,
    programName: String
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // The plain key "ProgramName" is used here, unlike the withProgramNameKey() keys in
            // the other events.
            toJsonArray(
                "EventName" to "ProgramSelected",
                "ProgramName" to programName
            )
        }
        val e = createEvent(Category.UI, Action.RemoteControl, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

/**
 * An app analytics event, e.g. a screen view or a setting change. Its name and parameters go out as
 * one payload object like the remote-control events: [{"EventName":"bt_disabled"}]. The context
 * names no devices.
 */
internal fun CoreDispatcher.logAnalyticsEvent(eventName: String, params: Map<String, String>) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // params are placed after "EventName", so a params entry with the key "EventName"
            // replaces the event name.
            toJsonArray("EventName" to eventName, *params.toList().toTypedArray())
        }
        val e = createEvent(Category.UI, Action.Analytics, payload)
        // No devices are attached, so the context names only the end user.
        val c = createContext(emptyList(), endUser)
        logEventInternal(e, c)
    }
}

/**
 * The block runs on secondaryDispatcher inside the launched coroutine. It is crossinline because
 * it is called from within that lambda.
 */
private inline fun CoreDispatcher.logRcEvent(
    devices: List<DeviceIdentity2>,
    crossinline block: () -> JsonArray
) {
    GlobalScope.launch(primaryDispatcher) {
        val event = withContext(secondaryDispatcher) { block() }
        val e = createEvent(Category.UI, Action.RemoteControl, event)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

internal fun CoreDispatcher.logVolumeChangedEvent(
    devices: List<DeviceIdentity2>,
    data: List<ProgramAdjustment>
) {
    GlobalScope.launch(primaryDispatcher) {
        val payload = withContext(secondaryDispatcher) {
            // The payload has one object per adjustment. Unlike mute, each object also carries the
            // adjustment value and uses the withIncrease() or withDecrease() trace.
            val jsonElements = data.map {
                val trace =
                    if (it.isIncrease) "Volume".withIncrease() else "Volume".withDecrease()
                Factory.json.encodeToJsonElement(
                    mapOf(
                        "EventName" to "Volume",
                        "Volume".withKey() to trace,
                        "Volume".withValueKey() to it.value.toString(),
                        "Volume".withSideKey() to it.side.toString().lowercase(),
                        "Volume".withProgramNameKey() to it.programName
                    )
                )
            }
            JsonArray(jsonElements)
        }
        val e = createEvent(Category.UI, Action.RemoteControl, payload)
        val c = createContext(devices, endUser)
        logEventInternal(e, c)
    }
}

private fun DeviceIdentity2.toHi(): Hi {
    // productId must contain at least one ";". The first two segments become the HiVersion
    // arguments, and any further segments are ignored. For example, "a;b;c" gives HiVersion("a",
    // "b").
    val hiVersion = this.productId.split(";")
    // Fields that DeviceIdentity2 does not supply are filled with "unknown" or an empty options
    // list.
    return Hi(
        batteryType = "unknown",
        deviceOptions = listOf(),
        deviceType = "unknown",
        fittingSide = when (this.side) {
            DeviceFittingSide.LEFT -> Side.Left
            DeviceFittingSide.RIGHT -> Side.Right
        },
        hardwarePlatform = "unknown",
        hiVersion = HiVersion(hiVersion[0], hiVersion[1]),
        mainBrand = this.mainBrand,
        priceLevel = "unknown",
        privateLabel = this.privateLabel,
        productName = "unknown",
        serialNumber = this.serialNumber
    )
}
