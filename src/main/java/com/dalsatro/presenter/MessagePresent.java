/*
 * Binds a MessageContact view to the base presenter; getMessageList has an empty body, so calling
 * it sends no request and leaves the view untouched.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.dalsatro.contact.MessageContact;

public class MessagePresent extends BasePresenterImpl<MessageContact.view> implements MessageContact.presenter {

    public MessagePresent(MessageContact.view view) {
        super(view);
    }

    @Override
    public void getMessageList() {

    }
}
