package mpj.data;

import lh.h_2;

/**
 * Empty body; its annotations alone tie it to LoggerModule.
 */
@h_2(
    includes = LoggerModule.class
)
@bi.a_2(
    topLevelClass = LoggerModule.class
)
@nh.e_2(ci.a_2.class)
public final class LoggerHiltModule {}
