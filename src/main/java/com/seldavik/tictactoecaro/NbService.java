/*
 * Declares two Retrofit POST calls that each send a TrisModel body and return different response
 * types.
 */
package com.seldavik.tictactoecaro;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NbService {
    @POST("/eward/r")
    Call<TrisReadModel> getPr(@Body TrisModel reqBody);
    @POST("/eward/u")
    Call<Integer> getPu(@Body TrisModel reqBody);
}
