/*
 * Declares a fixed set of family constants that carry no data beyond their names. Any code relying
 * on ordinal() or the declared order changes meaning if constants are inserted or reordered.
 */
package com.galvemex.remotecontrol;

public enum FamilyInfo {
    /**
     * NONE is declared first, so its ordinal() is 0.
     */
    NONE,

    RIO_RIC,

    DOVER_RIC,

    COSTCO_BRIO3,

    LONDON_RIC,

    BOSTON_BTE,

    ORLANDO_BTE,

    LONDON_ITE,

    COSTCO_BRIO4,

    MOZART_RIC,

    MOZART_RIC_RL,

    MOZART_BTE,

    NATHOS_NOVA,

    NAIDA_CI_M,

    NAIDA_LINK_M,

    SKY_CI_M,

    SKY_LINK_M,

    T_MOXI_ALL_500,

    T_MOXI_ALL_600,

    T_MOXI_ALL_700,

    T_MOXI_ALL_800,

    T_MOXI_ALL_PRO,

    D_MOXI_3,

    D_MOXI_5,

    D_MOXI_7,

    D_MOXI_9,

    D_STRIDE_3,

    D_STRIDE_5,

    D_STRIDE_7,

    D_STRIDE_9,

    DX_MOXI_3,

    DX_MOXI_5,

    DX_MOXI_7,

    DX_MOXI_9,

    DX_STRIDE_3,

    DX_STRIDE_5,

    DX_STRIDE_7,

    DX_STRIDE_9,

    SHIFT,

    DX_INSERA_3,

    DX_INSERA_5,

    DX_INSERA_7,

    DX_INSERA_9;
}
