/*
 * The root event interface; its nested NullEvent is a singleton that prints as "NULL".
 */
package event

public interface Event2 {
    data object NullEvent : Event2 {
        override fun toString(): String = "NULL"
    }
}
