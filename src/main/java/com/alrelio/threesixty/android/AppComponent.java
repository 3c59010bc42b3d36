/*
 * Assembles the application's object graph: the Builder requires an ApplicationModule and supplies
 * default NetworkModule and PicassoModule instances, and initialize links one provider per type in
 * dependency order. Every provider is wrapped in DoubleCheck, so each object is built lazily on
 * its first get(). That same instance is returned afterwards for the life of the component. The
 * AppGraph getters and inject only read these providers, and nothing is created until one of them
 * is called.
 */
package com.alrelio.threesixty.android;

import android.content.Context;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider_Factory;
import com.alrelio.threesixty.android.module.ApplicationModule;
import com.alrelio.threesixty.android.module.NetworkModule;
import com.alrelio.threesixty.android.module.PicassoModule;
import com.alrelio.threesixty.android.module.ProvideApiServiceFactory;
import com.alrelio.threesixty.android.module.ProvideContextFactory;
import com.alrelio.threesixty.android.module.ProvideGsonConverterFactory;
import com.alrelio.threesixty.android.module.ProvideHttpCacheFactory;
import com.alrelio.threesixty.android.module.ProvideLogLevelFactory;
import com.alrelio.threesixty.android.module.ProvideOkHttpClientFactory;
import com.alrelio.threesixty.android.module.ProvidePicassoFactory;
import com.alrelio.threesixty.android.module.ProvideRepositoryFactory;
import com.alrelio.threesixty.android.module.ProvideRxAdapterFactory;
import com.alrelio.threesixty.android.module.ProvideWebCacheFactory;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.PrefsFileStoreFactory;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.webservice.ApiService;
import com.alrelio.threesixty.webservice.HeaderInterceptor;
import com.alrelio.threesixty.webservice.HeaderInterceptorFactory;
import com.alrelio.threesixty.webservice.OkHttpDownloader;
import com.alrelio.threesixty.webservice.RetrofitClient;
import com.alrelio.threesixty.webservice.RetrofitClientFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent implements AppGraph {
  /**
   * Set once in initialize, and every later provider that needs a Context captures this one.
   */
  private Provider<Context> contextProvider;
  
  private Provider<PrefsFileStore> sessionProvider;
  
  private Provider<HeaderInterceptor> authInterceptorProvider;
  
  private Provider<Level> logLevelProvider;
  
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  
  private Provider<OkHttpClient> okHttpClientProvider;
  
  private Provider<GsonConverterFactory> gsonFactoryProvider;
  
  private Provider<RxJava2CallAdapterFactory> rxAdapterProvider;
  
  private Provider<RetrofitClient> retrofitProvider;
  
  private Provider<ApiService> apiServiceProvider;
  
  private Provider<AlrelioApi> repositoryProvider;
  
  private Provider<SchedulerProvider> schedulerProvider;
  
  private Provider<OkHttpDownloader> downloaderProvider;
  
  private Provider<Picasso> picassoProvider;
  
  /**
   * Not wrapped in DoubleCheck; each inject call reads the already cached session provider.
   */
  private MembersInjector<AlrelioApp> appMembersInjector;
  
  private AppComponent(Builder builder) {  
    // Active only with assertions enabled; the constructor is private and Builder.build() passes
    // itself, so the builder is never null.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Order matters: each factory captures the provider fields passed to it when it is created, so
    // a field must be assigned before any later line uses it. Read out of order, the field would
    // still be null and get() would fail with a NullPointerException.
    this.contextProvider = DoubleCheck.provider(
        ProvideContextFactory.create(builder.appModule));
    this.sessionProvider = DoubleCheck.provider(
        PrefsFileStoreFactory.create(contextProvider));
    this.authInterceptorProvider = DoubleCheck.provider(
        HeaderInterceptorFactory.create(contextProvider, sessionProvider));
    this.logLevelProvider = DoubleCheck.provider(
        ProvideLogLevelFactory.create(builder.networkModule));
    // The logging interceptor takes its level from logLevelProvider, which the default
    // NetworkModule sets to NONE.
    this.loggingInterceptorProvider = DoubleCheck.provider(
        ProvideHttpCacheFactory.create(builder.networkModule, logLevelProvider));
    // The client combines the header interceptor, which depends on the Context and session store,
    // with the logging interceptor.
    this.okHttpClientProvider = DoubleCheck.provider(
        ProvideOkHttpClientFactory.create(
            builder.networkModule, authInterceptorProvider, loggingInterceptorProvider));
    this.gsonFactoryProvider = DoubleCheck.provider(
        ProvideGsonConverterFactory.create(builder.networkModule));
    this.rxAdapterProvider = DoubleCheck.provider(
        ProvideRxAdapterFactory.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(
        RetrofitClientFactory.create(
            okHttpClientProvider, gsonFactoryProvider, rxAdapterProvider));
    this.apiServiceProvider = DoubleCheck.provider(
        ProvideApiServiceFactory.create(builder.networkModule, retrofitProvider));
    // Lazy chain example: the first getRepository() builds the ApiService, the Retrofit client and
    // the OkHttpClient, and with them the context, session store, header interceptor, log level
    // and logging interceptor. A second call returns the cached repository without touching any of
    // them.
    this.repositoryProvider = DoubleCheck.provider(
        ProvideRepositoryFactory.create(builder.networkModule, apiServiceProvider));
    this.schedulerProvider = DoubleCheck.provider(
        SchedulerProvider_Factory.create());
    // The Picasso chain shares contextProvider with the network chain, so both receive the same
    // Context instance.
    this.downloaderProvider = DoubleCheck.provider(
        ProvideWebCacheFactory.create(builder.picassoModule, contextProvider));
    // Because DoubleCheck caches the result, PicassoModule.buildPicasso, which registers the
    // global Picasso singleton, runs at most once per component.
    this.picassoProvider = DoubleCheck.provider(
        ProvidePicassoFactory.create(builder.picassoModule, downloaderProvider, contextProvider));
    // Member injection for AlrelioApp reads only the session provider.
    this.appMembersInjector = AlrelioAppMembersInjector.create(sessionProvider);
  }

  @Override
  public Context getContext()
  {
    return contextProvider.get();
  }
  @Override
  public AlrelioApi getRepository()
  {
    return repositoryProvider.get();
  }
  @Override
  public SchedulerProvider getSchedulerProvider()
  {
    return schedulerProvider.get();
  }
  @Override
  public Picasso getPicasso()
  {
    return picassoProvider.get();
  }
  @Override
  public PrefsFileStore getSession()
  {
    return sessionProvider.get();
  }
  @Override
  public void inject(AlrelioApp app)
  {
    appMembersInjector.injectMembers(app);
  }
  
  public static final class Builder {
    private NetworkModule networkModule;
    private ApplicationModule appModule;
    private PicassoModule picassoModule;
    
    private Builder() {}

    public AppGraph build() {
      // ApplicationModule is the only required module; without it, build throws before any
      // provider is wired.
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
       // Network and Picasso modules left unset are replaced with new default instances, so the
       // component never sees them as null.
       if (networkModule == null) {
         this.networkModule = new NetworkModule();
       }
       if (picassoModule == null) {
         this.picassoModule = new PicassoModule();
       }
      return new AppComponent(this);
    }

    public Builder setAppModule(ApplicationModule appModule) {  
      // A null module is rejected here with a NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
