/*
 * Lists device families, each with a flag for whether it is rechargeable and a list of dotted
 * four-part image number strings belonging to it.
 */
package mpj.domain.compatibility

enum class DeviceFamily(
        val rechargeable: Boolean,
        val imageNumbers: List<String>
) {
    SKY_M_M(false, listOf("1.0.7.0", "1.1.0.0")),
    SKY_M_PR(true, listOf("1.0.8.0", "1.0.9.0", "1.1.1.0")),
    SKY_M_SP(false, listOf("1.0.10.0")),
    SKY_LINK_M(false, listOf("1.0.7.0")),
    NAIDA_P_UP(false, listOf("1.0.5.0","1.0.6.0")),
    NAIDA_P_PR(true, listOf("1.0.5.0","1.0.6.0")),
    NAIDA_M_SP(false, listOf("1.0.10.0")),
    BOLERO_M_M(false, listOf("1.0.7.0", "1.1.0.0")),
    BOLERO_M_PR(true, listOf("1.0.8.0", "1.0.9.0", "1.1.1.0")),
    AUDEO_P_312(false, listOf("1.0.10.0", "1.0.11.0", "1.1.12.0")),
    AUDEO_P_13T(false, listOf("1.0.10.0", "1.0.11.0", "1.1.12.0")),
    /**
     * Its image list is identical to AUDEO_P_RT's, so the list cannot tell these two apart; only
     * the entry itself does.
     */
    AUDEO_P_R(true, listOf("1.0.10.0", "1.0.11.0", "1.1.13.0", "1.1.15.0")),
    AUDEO_P_RT(true, listOf("1.0.10.0", "1.0.11.0", "1.1.13.0", "1.1.15.0")),
    AUDEO_M_312(false, listOf("1.0.9.0", "1.1.4.0", "1.2.7.0", "1.3.0.0")),
    AUDEO_M_312T(false, listOf("1.1.4.0", "1.2.7.0", "1.3.0.0")),
    AUDEO_M_13T(false, listOf("1.1.4.0", "1.2.7.0", "1.3.0.0")),
    AUDEO_M_R(true, listOf("1.0.9.0", "1.1.4.0", "1.2.8.0", "1.2.9.0", "1.3.1.0")),
    AUDEO_M_RT(true, listOf("1.1.4.0", "1.2.8.0", "1.2.9.0", "1.3.1.0")),
    AUDEO_P_RL(true, listOf("1.1.13.0", "1.1.14.0", "1.1.15.0")),
    CROS_P_13(false, listOf("1.0.10.0")),
    CROS_P_R(true, listOf("1.0.11.0", "1.0.12.0")),
    CROS_L_R(true, listOf("1.0.9.0", "1.0.10.0")),
    AUDEO_L_R(true, listOf("1.0.5.0", "1.0.6.0", "1.0.8.0", "1.0.9.0")),
    AUDEO_L_RT(true, listOf("1.0.5.0", "1.0.6.0", "1.0.8.0", "1.0.9.0")),
    AUDEO_L_RL(true, listOf("1.0.5.0", "1.0.6.0", "1.0.8.0", "1.0.9.0")),
    SKY_L_PR(true, listOf("1.0.2.0","1.0.3.0")),
    SKY_L_UP(false, listOf("1.0.1.0","1.0.3.0")),
    NAIDA_L_PR(true, listOf("1.0.2.0","1.0.3.0")),
    NAIDA_L_UP(false, listOf("1.0.1.0","1.0.3.0"));
}
