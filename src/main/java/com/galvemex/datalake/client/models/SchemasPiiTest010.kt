/*
 * Holds one PiiTest/0.1.0 schema record for kotlinx.serialization, mapping each PascalCase wire
 * key to a property and fixing the schema id through a nested single-constant enum.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasPiiTest010(
    /**
     * Unique identifier.
     */
    @SerialName("Id")
    @Contextual public val id: UUID,
    @SerialName("RedactedField")
    public val redactedField: String,
    @SerialName("UserData")
    public val userData: UserData,
    /**
     * Nullable boolean
     */
    @SerialName("RequiredNullableBoolean")
    public val requiredNullableBoolean: Boolean?,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    /**
     * Year Of Birth
     */
    @SerialName("YearOfBirth")
    public val yearOfBirth: Int? = null,
    /**
     * Optional array of objects
     */
    @SerialName("Users")
    public val users: List<UserData>? = null,
    /**
     * Optional array of strings
     */
    @SerialName("SerialNumbers")
    public val serialNumbers: List<String>? = null,
    /**
     * Nullable string field
     */
    @SerialName("OptionalNullableString")
    public val optionalNullableString: String? = null,
) {
    /**
     * With only one constant, any SchemaId text other than PiiTest/0.1.0 fails to decode.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * SerialName sets the wire text, and the value argument repeats it for use in code.
         */
        @SerialName("PiiTest/0.1.0")
        piiTestSlash0Period1Period0("PiiTest/0.1.0"),
    }
}
