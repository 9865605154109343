package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.remotecontrol.internal.toProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName

/**
 * Every property is recomputed from the wrapped preset on each read; nothing is cached, so reading
 * `type` can throw whenever `Preset.getProgramType` throws.
 */
public class Program internal constructor(
    private val preset: Preset,
) {

    /**
     * Fit ID.
     */
    public val id: Int
        get() = preset.id

    /**
     * The program type.
     */
    public val type: ProgramType
        get() = preset.getProgramType()

    /**
     * The streaming source info which contains information of the streaming source type
     * and streaming source instance number. This attribute is null if the type of the program is null or
     * if the program is not a [ProgramType.Fitted] with streaming source.
     */
    public val streamingSourceInfo: StreamingSourceInfo?
        get() = preset.getStreamingSourceInfo()

    /**
     * The reference program type associated with the fitted program.
     */
    public val baseProgramType: FittedProgramType
        get() = preset.baseProgramType.toProgramType()

    /**
     * Flag to indicate if an ambient balance attribute exists.
     */
    public val hasAmbientBalance: Boolean
        get() = preset.ambientBalance != null

    /**
     * Flag to indicate if a tinnitus noise characteristics attribute exists.
     */
    public val hasTinnitusNoiser: Boolean
        get() = preset.tinnitusNoiser != null

    /**
     * Custom name (if defined in the `Preset`).
     */
    public val customName: String?
        get() = (preset.displayName as? PresetName.Custom)?.name

    /**
     * Flag to determine whether this preset can be deleted by the user.
     */
    public val canDelete: Boolean
        get() = (preset as? CustomPreset)?.presetCustomization?.canDelete ?: false

    /**
     * This method returns a display name given a combination of program type and
     * streaming source info.
     */
    public val description: String
        get() = customName ?: run {
            // A custom name replaces the whole description. Otherwise the type description is
            // used, plus a source suffix, e.g. "<type description> - TvConnector - 2" for
            // TV_CONNECTOR instance 2.
            val current = StringBuilder(type.getDescription())

            // The suffix is added only when both a source type and an instance number exist;
            // otherwise the description is the type description alone.
            streamingSourceInfo?.let {
                // This `when` has no else branch, so a new StreamingSourceType value fails to
                // compile until it gets a label here and in toString.
                val sourceInfo = when (it.sourceType) {
                    StreamingSourceType.TV_CONNECTOR -> " - TvConnector - "
                    StreamingSourceType.BLUETOOTH_A2DP -> " - Bluetooth A2DP - "
                    StreamingSourceType.MEDIA_STREAMER -> " - Media Streamer - "
                    StreamingSourceType.ROGER_ADULT_03 -> " - Roger Adult 03 - "
                    StreamingSourceType.ROGER_SCHOOL_02 -> " - Rogger School 02 - "
                    StreamingSourceType.AIR_STREAM_MIC -> "- AirStream Mic - "
                }
                current.append(sourceInfo).append(it.sourceInstanceNumber)
            }

            current.toString()
        }

    /**
     * Hashes the same derived values that equals compares, so equal programs hash equally. The
     * preset object itself is never compared. Because `type` is read, this can throw for a factory
     * preset without a factory name.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (streamingSourceInfo?.hashCode() ?: 0)
        result = 31 * result + (if (hasAmbientBalance) 1 else 0)
        result = 31 * result + (if (hasTinnitusNoiser) 1 else 0)
        result = 31 * result + (customName?.hashCode() ?: 0)
        result = 31 * result + (if (canDelete) 1 else 0)
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * Equality is by derived values only: two distinct presets that yield the same id, type, flags
     * and names count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Program) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (streamingSourceInfo != other.streamingSourceInfo) return false
        if (hasAmbientBalance != other.hasAmbientBalance) return false
        if (hasTinnitusNoiser != other.hasTinnitusNoiser) return false
        if (customName != other.customName) return false
        if (canDelete != other.canDelete) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Unlike description, this always shows the custom name in parentheses, printing "null" when
     * there is none, and keeps the type description even when a custom name exists.
     */
    override fun toString(): String {
        var programName = "${type.getDescription()}($customName)"

        streamingSourceInfo?.let {
            val sourceInfo = when (it.sourceType) {
                StreamingSourceType.TV_CONNECTOR -> " - TvConnector - "
                StreamingSourceType.BLUETOOTH_A2DP -> " - Bluetooth A2DP - "
                StreamingSourceType.MEDIA_STREAMER -> " - Media Streamer - "
                StreamingSourceType.ROGER_ADULT_03 -> " - Roger Adult 03 - "
                StreamingSourceType.ROGER_SCHOOL_02 -> " - Rogger School 02 - "
                StreamingSourceType.AIR_STREAM_MIC -> "- AirStream Mic - "
            }

            programName += sourceInfo + it.sourceInstanceNumber
        }

        return programName
    }
}
