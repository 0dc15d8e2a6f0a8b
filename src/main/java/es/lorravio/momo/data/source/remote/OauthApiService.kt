/*
 * Declares the Retrofit endpoints under "2.0/app/cliente" for the token, token refresh and logout
 * calls, each a suspend call returning a parsed DTO. Login sends a prebuilt body, while refresh
 * and logout send form fields along with ts and digest query values.
 */
package es.lorravio.momo.data.source.remote

import es.lorravio.momo.data.model.response.LoginResponseDTO
import es.lorravio.momo.data.model.response.LogoutResponseDTO

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface OauthApiService {

    @POST("2.0/app/cliente/token")
    suspend fun login(
        @Body jweToken: RequestBody,
        @Query("ts") ts: String,
    ): LoginResponseDTO




    @FormUrlEncoded
    @POST("2.0/app/cliente/token/refresh")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String = "",
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): LoginResponseDTO


    @FormUrlEncoded
    @POST("2.0/app/cliente/logout")
    suspend fun logout(
        @Field("access_token") access_token: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): LogoutResponseDTO
}
