// Stand-in for MVPArms (not on Maven Central): hands out the app's Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);
}
