package com.ixrito.core.data.repository.home;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface HomeRepository {
    /**
     * Plain getter, not suspending, so it can be read without a coroutine.
     */
    Map getSections();

    Object loadHome(Continuation continuation);
}
