/*
 * Defines the contract between the new-consumer screen and its presenter: the callbacks the view
 * must handle when a create or update succeeds or fails, and the operations the presenter must
 * provide.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.source.AlrelioApi;

public interface CreateNewConsumerContract {

  /**
   * Callbacks the presenter uses to report the outcome of a create or update.
   */
  interface CreateNewConsumerView extends MvpView<CreateNewConsumerPresenter> {

    void onCreateFailed();

    void onConsumerCreated(Consumer consumer);
  }

  /**
   * The constructor and abstract methods are package-private, so only classes in this package can
   * extend it or call these methods.
   */
  abstract class CreateNewConsumerPresenter extends BasePresenter {
    CreateNewConsumerPresenter(AlrelioApi alrelioApi, SchedulerProvider schedulerProvider,
        MvpView callback, Context context) {
      super(alrelioApi, schedulerProvider, callback, context);
    }

    abstract void submitNewConsumer(String mobileNumber, String name, String emailId);
    abstract void submitExistingConsumer(int consumerId, String name, String emailId);
    /**
     * Decides whether the email text is acceptable; the view uses it both to toggle the Next
     * button and to block submission.
     */
    abstract boolean isValidEmail(String emailId);
  }
}
