package com.oblania.wikimenu.features.order.model

enum class StatusTask {
    DONE,
    FAIL,
    TODO,
    DOING,
}
