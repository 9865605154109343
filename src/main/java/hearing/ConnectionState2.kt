/*
 * Sealed set of singleton connection states, each also a Level, whose toString gives a short
 * readable label such as "Connected" instead of the object name.
 */
package hearing

sealed interface ConnectionState2 : Level {
	data object ConnectedState : ConnectionState2 {
		override fun toString(): String = "Connected"
	}

	data object DisconnectedState : ConnectionState2 {
		override fun toString(): String = "Disconnected"
	}

	data object ConnectingState : ConnectionState2 {
		override fun toString(): String = "Connecting"
	}

	data object NoneState : ConnectionState2 {
		override fun toString(): String = "None"
	}
}
