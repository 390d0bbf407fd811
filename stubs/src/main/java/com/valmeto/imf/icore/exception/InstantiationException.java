/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.exception;

import com.valmeto.imf.ImfMsg;

/** Thrown when a factory cannot make an instance of a class; its message is the ImfMsg text of the key. */
public class InstantiationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InstantiationException(String key, Object... args) {
        super(ImfMsg.getText(key, args));
    }
}
