/*
 * Defines the fixed set of device models treated as supported, giving each constant a display
 * product name and a hardware type code. The enum holds data only and defines no lookup. Callers
 * reach entries through the constant names, the built-in values() list, or valueOf on a constant
 * name. Entries are grouped by family and variant rather than sorted by code, so declaration order
 * and code order differ.
 */
package mpj.domain.compatibility

/**
 * Both properties are plain strings fixed per constant. No two constants in this list share a
 * hardwareType, so a search by hardwareType finds at most one entry, while a search by productName
 * needs the exact spelling stored here.
 */
enum class SupportedDeviceModel(val productName: String, val hardwareType: String) {
    /**
     * Within a group the codes need not be consecutive: these four step by three (1341, 1344,
     * 1347, 1350), and the gaps hold codes of groups listed further down.
     */
    SKY_M90_M("Sky M90-M", "067-1341"),
    SKY_M70_M("Sky M70-M", "067-1344"),
    SKY_M50_M("Sky M50-M", "067-1347"),
    SKY_M30_M("Sky M30-M", "067-1350"),

    SKY_M90_PR("Sky M90-PR", "067-1353"),
    SKY_M70_PR("Sky M70-PR", "067-1354"),
    SKY_M50_PR("Sky M50-PR", "067-1355"),
    SKY_M30_PR("Sky M30-PR", "067-1356"),

    SKY_M90_SP("Sky M90-SP", "067-1343"),
    SKY_M70_SP("Sky M70-SP", "067-1346"),
    SKY_M50_SP("Sky M50-SP", "067-1349"),
    SKY_M30_SP("Sky M30-SP", "067-1352"),

    /**
     * This group has a single entry instead of the four tiers most groups have, so code iterating
     * values() cannot assume groups of four.
     */
    SKY_LINK_M("Sky Link M", "067-1401"),

    NAIDA_P90_UP("Naída P90-UP", "067-1450"),
    NAIDA_P70_UP("Naída P70-UP", "067-1451"),
    NAIDA_P50_UP("Naída P50-UP", "067-1452"),
    NAIDA_P30_UP("Naída P30-UP", "067-1453"),

    NAIDA_P90_PR("Naída P90-PR", "067-1454"),
    NAIDA_P70_PR("Naída P70-PR", "067-1455"),
    NAIDA_P50_PR("Naída P50-PR", "067-1456"),
    NAIDA_P30_PR("Naída P30-PR", "067-1457"),

    NAIDA_M90_SP("Naída M90-SP", "067-1322"),
    NAIDA_M70_SP("Naída M70-SP", "067-1325"),
    NAIDA_M50_SP("Naída M50-SP", "067-1328"),
    NAIDA_M30_SP("Naída M30-SP", "067-1331"),

    BOLERO_M90_M("Bolero M90-M", "067-1320"),
    BOLERO_M70_M("Bolero M70-M", "067-1323"),
    BOLERO_M50_M("Bolero M50-M", "067-1326"),
    BOLERO_M30_M("Bolero M30-M", "067-1329"),

    BOLERO_M90_PR("Bolero M90-PR", "067-1332"),
    BOLERO_M70_PR("Bolero M70-PR", "067-1333"),
    BOLERO_M50_PR("Bolero M50-PR", "067-1334"),
    BOLERO_M30_PR("Bolero M30-PR", "067-1335"),

    AUDEO_P90_312("Audéo P90-312", "067-1434"),
    AUDEO_P70_312("Audéo P70-312", "067-1435"),
    AUDEO_P50_312("Audéo P50-312", "067-1436"),
    AUDEO_P30_312("Audéo P30-312", "067-1437"),

    AUDEO_P90_13T("Audéo P90-13T", "067-1438"),
    AUDEO_P70_13T("Audéo P70-13T", "067-1439"),
    AUDEO_P50_13T("Audéo P50-13T", "067-1440"),
    AUDEO_P30_13T("Audéo P30-13T", "067-1441"),

    AUDEO_P90_R("Audéo P90-R", "067-1442"),
    AUDEO_P70_R("Audéo P70-R", "067-1443"),
    AUDEO_P50_R("Audéo P50-R", "067-1444"),
    AUDEO_P30_R("Audéo P30-R", "067-1445"),

    AUDEO_P90_RT("Audéo P90-RT", "067-1446"),
    AUDEO_P70_RT("Audéo P70-RT", "067-1447"),
    AUDEO_P50_RT("Audéo P50-RT", "067-1448"),
    AUDEO_P30_RT("Audéo P30-RT", "067-1449"),

    AUDEO_M90_312("Audéo M90-312", "067-1300"),
    AUDEO_M70_312("Audéo M70-312", "067-1303"),
    AUDEO_M50_312("Audéo M50-312", "067-1306"),
    AUDEO_M30_312("Audéo M30-312", "067-1309"),

    AUDEO_M90_312T("Audéo M90-312T", "067-1301"),
    AUDEO_M70_312T("Audéo M70-312T", "067-1304"),
    AUDEO_M50_312T("Audéo M50-312T", "067-1307"),
    AUDEO_M30_312T("Audéo M30-312T", "067-1310"),

    AUDEO_M90_13T("Audéo M90-13T", "067-1302"),
    AUDEO_M70_13T("Audéo M70-13T", "067-1305"),
    AUDEO_M50_13T("Audéo M50-13T", "067-1308"),
    AUDEO_M30_13T("Audéo M30-13T", "067-1311"),

    AUDEO_M90_R("Audéo M90-R", "067-1312"),
    AUDEO_M70_R("Audéo M70-R", "067-1314"),
    AUDEO_M50_R("Audéo M50-R", "067-1316"),
    AUDEO_M30_R("Audéo M30-R", "067-1318"),

    AUDEO_M90_RT("Audéo M90-RT", "067-1313"),
    AUDEO_M70_RT("Audéo M70-RT", "067-1315"),
    AUDEO_M50_RT("Audéo M50-RT", "067-1317"),
    AUDEO_M30_RT("Audéo M30-RT", "067-1319"),

    /**
     * The codes in this group jump from 1461 to 1468, so a group's codes cannot be derived from
     * its first code plus a fixed offset.
     */
    AUDEO_P90_RL("Audéo P90-RL", "067-1460"),
    AUDEO_P70_RL("Audéo P70-RL", "067-1461"),
    AUDEO_P50_RL("Audéo P50-RL", "067-1468"),
    AUDEO_P30_RL("Audéo P30-RL", "067-1469"),

    /**
     * These two entries, and the single one below, break the 90/70/50/30 tier pattern that most
     * groups follow.
     */
    CROS_P_13("CROS P-13", "067-1458"),
    CROS_P_R("CROS P-R", "067-1459"),

    CROS_L_R("CROS L-R", "067-1512"),

    AUDEO_L90_R("Audéo L90-R", "067-1500"),
    AUDEO_L70_R("Audéo L70-R", "067-1501"),
    AUDEO_L50_R("Audéo L50-R", "067-1502"),
    AUDEO_L30_R("Audéo L30-R", "067-1503"),

    AUDEO_L90_RT("Audéo L90-RT", "067-1504"),
    AUDEO_L70_RT("Audéo L70-RT", "067-1505"),
    AUDEO_L50_RT("Audéo L50-RT", "067-1506"),
    AUDEO_L30_RT("Audéo L30-RT", "067-1507"),

    AUDEO_L90_RL("Audéo L90-RL", "067-1508"),
    AUDEO_L70_RL("Audéo L70-RL", "067-1509"),
    AUDEO_L50_RL("Audéo L50-RL", "067-1510"),
    AUDEO_L30_RL("Audéo L30-RL", "067-1511"),

    SKY_L90_UP("Sky L90-UP", "067-1522"),
    SKY_L70_UP("Sky L70-UP", "067-1523"),
    SKY_L50_UP("Sky L50-UP", "067-1524"),
    SKY_L30_UP("Sky L30-UP", "067-1525"),

    SKY_L90_PR("Sky L90-PR", "067-1526"),
    SKY_L70_PR("Sky L70-PR", "067-1527"),
    SKY_L50_PR("Sky L50-PR", "067-1528"),
    SKY_L30_PR("Sky L30-PR", "067-1529"),

    NAIDA_L90_UP("Naida L90-UP", "067-1473"),
    NAIDA_L70_UP("Naida L70-UP", "067-1474"),
    NAIDA_L50_UP("Naida L50-UP", "067-1475"),
    NAIDA_L30_UP("Naida L30-UP", "067-1476"),

    NAIDA_L90_PR("Naida L90-PR", "067-1518"),
    NAIDA_L70_PR("Naida L70-PR", "067-1519"),
    NAIDA_L50_PR("Naida L50-PR", "067-1520"),
    /**
     * The semicolon closes the constant list. Ordinals follow declaration order, so inserting a
     * new model mid-list shifts the ordinal of every later entry, while appending keeps existing
     * ordinals unchanged.
     */
    NAIDA_L30_PR("Naida L30-PR", "067-1521");
}
