package cn.qqtheme.framework.wheelview.entity;

/**
 * Stand-in for the qqtheme-package wheel picker's TimeEntity: an hour (0-23) and a minute.
 */
public class TimeEntity extends com.github.gzuliyujiang.wheelpicker.entity.TimeEntity {

    public TimeEntity(int hour, int minute) {
        super(hour, minute);
    }
}
