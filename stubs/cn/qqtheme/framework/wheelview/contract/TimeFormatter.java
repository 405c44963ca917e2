package cn.qqtheme.framework.wheelview.contract;

/**
 * Stand-in for the qqtheme-package wheel picker's time formatter; same contract as the
 * gzuliyujiang one, whose TimeWheelLayout the DateTimeWheelLayout stand-in reuses.
 */
public interface TimeFormatter extends com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter {
}
