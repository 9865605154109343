package coil.size

/** Returns an [h_2] that always resolves to [size]. */
@JvmName("create")
public fun a(size: Size): h_2 = e_2(size)
