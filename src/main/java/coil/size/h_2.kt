package coil.size

/**
 * Computes the target image size.
 */
public interface h_2 {

    /**
     * Return the target size of the image. This method may suspend to wait for dimensions
     * to be available.
     */
    public suspend fun i(): Size
}
