package com.draradex.rrgf.base;

/**
 * A card that shows one response of type T.
 */
public interface IPlantCard<T> {

    void updateData(T data);
}
