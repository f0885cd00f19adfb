package com.dalnevio.getmemory;

public final class R {
    private R(){
    }
}
