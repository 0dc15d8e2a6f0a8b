/*
 * Declares the Retrofit HTTP endpoints, all under the relative "2.0/" prefix, for the customer
 * profile, cards, accounts, account movements, documents, beneficiaries, transfers and contact
 * verification. Retrofit builds the implementation at runtime: @Path values fill the braces in
 * each URL, @Query values are appended to it, and @Body objects are serialized as the request
 * body. Most calls carry caller-supplied ts and digest query values, and many state-changing calls
 * add codSca. Some results come inside the generic ApiResponseDTO wrapper and others as a bare
 * DTO. Suspend calls with a DTO return type throw on a non-2xx status instead of returning a
 * value.
 */
package es.lorravio.momo.data.source.remote

import es.lorravio.momo.data.model.request.CardLimitsRequestDTO
import es.lorravio.momo.data.model.request.ConfirmPhoneVerificationCodeDTO
import es.lorravio.momo.data.model.request.CustomerDTO
import es.lorravio.momo.data.model.request.EnrollCardDTO
import es.lorravio.momo.data.model.request.IdentityURLRequestDTO
import es.lorravio.momo.data.model.request.ModifyAccountRequestDTO
import es.lorravio.momo.data.model.request.ModifyCustomerRequestDTO
import es.lorravio.momo.data.model.request.NewDocumentRequestDTO
import es.lorravio.momo.data.model.request.SaveBeneficiaryRequestDTO
import es.lorravio.momo.data.model.request.SendTransferRequestDTO
import es.lorravio.momo.data.model.request.VerifyEmailRequestDTO
import es.lorravio.momo.data.model.response.AccountDetailResponseDTO
import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.model.response.AccountSignURLRequest
import es.lorravio.momo.data.model.response.AccountSignURLResponse
import es.lorravio.momo.data.model.response.AccountsResponseDTO
import es.lorravio.momo.data.model.response.AccountsTransactionsDTO
import es.lorravio.momo.data.model.response.ApiFieldResponseDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.CardDetailResponseDTO
import es.lorravio.momo.data.model.response.CardRequestDTO
import es.lorravio.momo.data.model.response.CardResponseDTO
import es.lorravio.momo.data.model.response.CardsResponseDTO
import es.lorravio.momo.data.model.response.CardsTransactionsDTO
import es.lorravio.momo.data.model.response.ChangePasswordResponseDTO
import es.lorravio.momo.data.model.response.ChangePinResponseDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.DocumentResponseDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.FinancialInstrumentsResponseDTO
import es.lorravio.momo.data.model.response.GetAccountResponseDTO
import es.lorravio.momo.data.model.response.GetOPCResponseDTO
import es.lorravio.momo.data.model.response.IdentityURLResponseDTO
import es.lorravio.momo.data.model.response.NumberOfUsersWithThisDataResponseDTO
import es.lorravio.momo.data.model.response.PinQueryResponseDTO
import es.lorravio.momo.data.model.response.RequestActivateCardResponseDTO
import es.lorravio.momo.data.model.response.SaveBeneficiaryResponseDTO
import es.lorravio.momo.data.model.response.SendTransferResponseDTO
import es.lorravio.momo.data.model.response.TransferDetailResponseDTO
import es.lorravio.momo.data.model.response.VerificationResponseDTO
import es.lorravio.momo.data.model.response.VerifyEmailResponseDTO
import es.lorravio.momo.data.repository.documents.DocumentoUrlResponse
import es.lorravio.momo.data.repository.documents.DocumentsURLListModel
import es.lorravio.momo.data.repository.homeaccounts.NewAccountRequest
import es.lorravio.momo.data.repository.homeaccounts.TestDocumento
import es.lorravio.momo.features.register.viewmodel.CheckNoPartnerRequest
import es.lorravio.momo.features.register.viewmodel.CheckPartnerRequest
import es.lorravio.momo.features.register.viewmodel.CheckPartnerResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Same URL as getCustomerCardDetail but sent as PUT with a CardLimitsRequestDTO body and a
     * codSca value. It returns the same CardDetailResponseDTO type, so the caller can take the
     * card's new state straight from the reply.
     */
    @PUT("2.0/cliente/tarjetas/{idTarjeta}")
    suspend fun updateCustomerCardDetail(
        @Path("idTarjeta") idTarjeta: String,
        @Body cardLimitsRequestDTO: CardLimitsRequestDTO,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CardDetailResponseDTO

    @GET("2.0/cliente/tarjetas/{idTarjeta}")
    suspend fun getCustomerCardDetail(
        @Path("idTarjeta") idTarjeta: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CardDetailResponseDTO

    /**
     * Paged movement list: indice and cantidad pick the slice and ordenacion the order. Because
     * cantidad has a default but ts and digest come after it, a caller that relies on the 10 must
     * pass ts and digest by name. For example, index 0 with no amount sends indice=0&cantidad=10.
     */
    @GET("2.0/cliente/tarjetas/{idTarjeta}/movimientos")
    suspend fun listCustomerCardTransactions(
        @Path("idTarjeta") idTarjeta: String,
        @Query("indice") index: Int,
        @Query("ordenacion") sorting: String,
        @Query("cantidad") amount: Int = 10,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        ): CardsTransactionsDTO

    /**
     * Same paging scheme as the card variant, but tipoIdenCuenta has no default here, unlike
     * getCustomerAccount ("MP") and getAccountTransactionProof ("IB"). The caller must always
     * choose it.
     */
    @GET("2.0/cliente/cuentas/{idCuenta}/movimientos")
    suspend fun listCustomerAccountTransactions(
        @Path("idCuenta") idCuenta: String,
        @Query("indice") index: Int,
        @Query("ordenacion") sorting: String,
        @Query("cantidad") amount: Int = 10,
        @Query("tipoIdenCuenta") accountTypeID : String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): AccountsTransactionsDTO



    /**
     * The body is a prebuilt RequestBody that is sent as is, so its bytes and content type are set
     * wherever it is built. Only ts goes in the query; there is no digest parameter.
     */
    @PUT("2.0/cliente/clave")
    suspend fun changePassword(
        @Body jweToken: RequestBody,
        @Query("ts") ts: String,
    ): ChangePasswordResponseDTO

    /**
     * Same request shape as changePassword (a raw RequestBody plus ts), sent to the pin path.
     */
    @PUT("2.0/cliente/pin")
    suspend fun changePin(
        @Body jweToken: RequestBody,
        @Query("ts") ts: String,
    ): ChangePinResponseDTO


    /**
     * DELETE with every value in the query string and no body. indicadorNuevaTarjeta is sent as
     * "N" unless the caller passes another value by name.
     */
    @DELETE("2.0/cliente/tarjetas/{idTarjeta}")
    suspend fun cancelCard(
        @Path("idTarjeta") idTarjeta: String,
        @Query("codSca") codSCA: String,
        @Query("motivoAnulacion") cancellationReason: String,
        @Query("indicadorNuevaTarjeta") indicadorNuevaTarjeta: String = "N",
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CardDetailResponseDTO

    /**
     * The request body and the query values are sent together. The URL data comes back inside
     * ApiResponseDTO, so the caller unwraps it.
     */
    @POST("2.0/cliente/identidad/verificar/url")
    suspend fun getIdentityURL(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body identityURLRequestDTO: IdentityURLRequestDTO,
    ): ApiResponseDTO<IdentityURLResponseDTO>

    /**
     * Both path segments are required: the account and the operation id from an earlier transfer.
     * The call can be repeated to poll the transfer's state.
     */
    @GET("2.0/cliente/cuentas/{idCuenta}/transferencias/{idOperacion}")
    suspend fun checkImmediateTransferState(
        @Path("idCuenta") accountID: String,
        @Path("idOperacion") operationID: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        ) : TransferDetailResponseDTO


    /**
     * tipoIdenCuenta defaults to "MP". Callers that skip it must pass ts and digest by name.
     */
    @GET("2.0/cliente/cuentas/{idCuenta}")
    suspend fun getCustomerAccount(
        @Path("idCuenta") idCuenta: String,
        @Query("tipoIdenCuenta") accountTypeID: String = "MP",
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): GetAccountResponseDTO

    /**
     * A read that still needs codSca, unlike getCustomerCardDetail.
     */
    @GET("2.0/cliente/tarjetas/{idTarjeta}/pin")
    suspend fun pinquery(
        @Path("idTarjeta") idTarjeta:String,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): PinQueryResponseDTO

    /**
     * POST with no body; the card id, codSca, ts and digest carry the whole request.
     */
    @POST("2.0/cliente/tarjetas/{idTarjeta}/activar")
    suspend fun requestActivateCard(
        @Path("idTarjeta") idTarjeta: String,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): RequestActivateCardResponseDTO




    /**
     * Lists document entries. Their ids feed getDocumentsURL, uploadFile, getAccountSignURL and
     * generateAccountDocument.
     */
    @GET("2.0/cliente/documentos")
    suspend fun getDocuments(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): ApiResponseDTO<DocumentsURLListModel>


    /**
     * The device id goes in the query string, not a body. tipoDispositivo is sent as "A" unless
     * overridden.
     */
    @POST("2.0/cliente/registrar-dispositivo")
    suspend fun registerFCMTokenDevice(
        @Query("idDispositivo") deviceId : String,
        @Query("tipoDispositivo") deviceType: String = "A",
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ) : EmptyResponseDTO

    /**
     * Bodiless POST whose reply is parsed into EmptyResponseDTO, so success is signalled only by
     * the call not throwing.
     */
    @POST("2.0/cliente/email-cancelar-cambio")
    suspend fun requestCancelEmailChange(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
            ) : EmptyResponseDTO

    @POST("")
    fun sendRecoverPasswordEmail(): Result<Unit>

    /**
     * Bodiless POST. As with requestCancelEmailChange, the empty DTO means the caller learns the
     * outcome only from whether the call throws.
     */
    @POST("2.0/cliente/solicitar-baja")
    suspend fun requestCustomerCancellation(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ) : EmptyResponseDTO

    /**
     * The new account comes back wrapped in ApiResponseDTO, unlike listAccounts, which returns a
     * bare DTO.
     */
    @POST("2.0/cliente/cuentas")
    suspend fun createAccount(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body newAccountRequest: NewAccountRequest
    ): ApiResponseDTO<AccountResponseDTO>


    /**
     * Deletes by path id only; no codSca is sent, unlike updateAccountAlias on the same URL.
     */
    @DELETE("2.0/cliente/cuentas/{idCuenta}")
    suspend fun deleteAccount(
        @Path("idCuenta") idCuenta: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): EmptyResponseDTO


    /**
     * PUT on the account URL with a ModifyAccountRequestDTO body and codSca. The reply is the
     * account detail.
     */
    @PUT("2.0/cliente/cuentas/{idCuenta}")
    suspend fun updateAccountAlias(
        @Path("idCuenta") idCuenta: String,
        @Body modifyAccountRequestDTO: ModifyAccountRequestDTO,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): AccountDetailResponseDTO


    @GET("2.0/cliente/cuentas")
    suspend fun listAccounts(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): AccountsResponseDTO


    /**
     * Same path as getAccountSignURL, but sent as GET with no body, so it reads the existing URL
     * entries.
     */
    @GET("2.0/cliente/documentos/{idDocumento}/urls")
    suspend fun getDocumentsURL(
        @Path("idDocumento") documentId: String,
        @Query("ts") ts: String, @Query("digest") digest: String,
    ): ApiResponseDTO<DocumentoUrlResponse>


    /**
     * Multipart POST. The "agencia" part is named in the annotation, while the file part carries
     * its own name and headers inside MultipartBody.Part, so it must stay unnamed here.
     */
    @Multipart
    @POST("2.0/cliente/documentos/{idDocumento}/adjuntar-fichero")
    suspend fun uploadFile(
        @Path("idDocumento") idDocumento: String,
        @Query("ts") ts: String, @Query("digest") digest: String,
        @Part("agencia") agencyId: RequestBody, //body parts
        @Part file: MultipartBody.Part
    ): ApiResponseDTO<DocumentResponseDTO>

    /**
     * No return type, so the call yields Unit and any reply body is discarded. Failure still shows
     * up as a thrown exception.
     */
    @DELETE("2.0/cliente/documentos/{idDocumento}/urls/{idDocumentoURL}")
    suspend fun deleteDocument(
        @Path("idDocumento") documentId: String,
        @Path("idDocumentoURL") documentIdURL: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    )


    /**
     * POST to the document's URL list with an AccountSignURLRequest body, returning the created
     * URL data inside ApiResponseDTO.
     */
    @POST("2.0/cliente/documentos/{idDocumento}/urls")
    suspend fun getAccountSignURL(
        @Path("idDocumento") documentId: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body request: AccountSignURLRequest,
    ): ApiResponseDTO<AccountSignURLResponse>


    /**
     * getCustomer, createCustomer and modifyCustomer share the path "2.0/cliente" and differ only
     * by HTTP verb. Only modifyCustomer needs codSca.
     */
    @GET("2.0/cliente")
    suspend fun getCustomer(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CustomerResponseDTO

    /**
     * Public lookup. Each identifier is nullable with a null default, and Retrofit leaves out null
     * query parameters, so only the identifiers the caller supplies are sent. For example, passing
     * only email sends email plus the required digest, ts, iss, sub and assertion values.
     */
    @GET("2.0/clientes-publico")
    suspend fun checkUserPublicData(
        @Query("idenOficial") officialID: String? = null,
        @Query("telefonoMovil") phoneNumber: String? = null,
        @Query("paisDocumentoOficial") officialIDCode: String? = null,
        @Query("tipoIdentificador") identifierType: String? = null,
        @Query("email") email: String? = null,
        @Query("gReCaptcha") gResCaptcha: String? = null,
        @Query("digest") digest: String,
        @Query("ts") ts: String,
        @Query("iss") iss: String,
        @Query("sub") sub: String,
        @Query("assertion") assertion: String,
        @Query("ts") timestamp: String,

        ): NumberOfUsersWithThisDataResponseDTO

    /**
     * Creates the customer from a CustomerDTO body. The reply has the same type as getCustomer.
     */
    @POST("2.0/cliente")
    suspend fun createCustomer(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body customerDTO: CustomerDTO,
    ): CustomerResponseDTO



    /**
     * PUT with a ModifyCustomerRequestDTO body and codSca.
     */
    @PUT("2.0/cliente")
    suspend fun modifyCustomer(
        @Body modifyCustomerRequestDTO: ModifyCustomerRequestDTO,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CustomerResponseDTO


    @GET("2.0/cliente/tarjetas")
    suspend fun listCustomerCards(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): CardsResponseDTO


    /**
     * First step of adding a beneficiary: POST to the account's instrument list. Finishing it goes
     * through confirmSaveBeneficiary, which needs the instrument token as a path segment.
     */
    @POST("2.0/cliente/cuentas/{idCuenta}/instrumentos-financieros")
    suspend fun saveBeneficiary(
        @Path("idCuenta") accountId: String,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body saveBeneficiaryRequestDTO: SaveBeneficiaryRequestDTO
    ): SaveBeneficiaryResponseDTO

    /**
     * Confirmation step: a bodyless PUT addressed by account id and instrument token, with codSca
     * in the query.
     */
    @PUT("2.0/cliente/cuentas/{idCuenta}/instrumentos-financieros/{tokenInstrumento}/confirmar")
    suspend fun confirmSaveBeneficiary(
        @Path("idCuenta") idCuenta: String,
        @Path("tokenInstrumento") instrumentToken: String,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): SaveBeneficiaryResponseDTO


    /**
     * GET on the same path that saveBeneficiary posts to.
     */
    @GET("2.0/cliente/cuentas/{idCuenta}/instrumentos-financieros")
    suspend fun getBeneficiaryList(
        @Path("idCuenta") idCuenta: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): FinancialInstrumentsResponseDTO


    /**
     * Lives under "2.0/fondear" rather than the customer path. It creates the transfer, and
     * sendConfirmTransfer then confirms it by idOperacion.
     */
    @POST("2.0/fondear/transferencia")
    suspend fun sendTransfer(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body sendTransferRequestDTO: SendTransferRequestDTO
    ): SendTransferResponseDTO

    /**
     * Bodyless PUT carrying codSca. It returns the same DTO type as sendTransfer.
     */
    @PUT("2.0/fondear/transferencia/{idOperacion}/confirmar")
    suspend fun sendConfirmTransfer(
        @Path("idOperacion") idOperacion: String,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): SendTransferResponseDTO


    /**
     * POST to the card's xpays enrol path with an EnrollCardDTO body and codSca.
     */
    @POST("2.0/cliente/tarjetas/{idTarjeta}/xpays/enrolar")
    suspend fun getOpc(
        @Path("idTarjeta") cardId: String,
        @Body opcRequestDTO: EnrollCardDTO,
        @Query("codSca") codSCA: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): GetOPCResponseDTO


    /**
     * The new card is returned inside ApiResponseDTO.
     */
    @POST("2.0/cliente/tarjetas")
    suspend fun createCard(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body cardRequestDTO: CardRequestDTO,
    ): ApiResponseDTO<CardResponseDTO>


    /**
     * Bodyless POST. The code it triggers is later sent back through
     * confirmPhoneChangeVerificationCode.
     */
    @POST("2.0/cliente/telefono/verificar/enviar-codigo")
    suspend fun sendPhoneChangeVerificationCode(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): VerificationResponseDTO



    /**
     * Sends the code in a ConfirmPhoneVerificationCodeDTO body. The reply has the same type as the
     * send step.
     */
    @POST("2.0/cliente/telefono/verificar/confirmar-codigo")
    suspend fun confirmPhoneChangeVerificationCode(
        @Body request: ConfirmPhoneVerificationCodeDTO,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): VerificationResponseDTO

    @POST("2.0/cliente/email/verificar/enviar-email")
    suspend fun sendVerificationEmail(
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Body request: VerifyEmailRequestDTO,
    ): ApiResponseDTO<VerifyEmailResponseDTO>




    /**
     * No ts or digest parameters, unlike most endpoints. Only the body is sent.
     */
    @POST("2.0/contactar/lucentum/tarjeta-no-socio")
    suspend fun checkNoPartner(
        @Body body : CheckNoPartnerRequest
    ): ApiResponseDTO<CheckPartnerResponse>


    /**
     * Same shape and response type as checkNoPartner, so callers can handle both replies alike.
     */
    @POST("2.0/externo/lucentum/abonos/listar")
    suspend fun checkPartner(
        @Body body : CheckPartnerRequest
    ): ApiResponseDTO<CheckPartnerResponse>


    /**
     * Reads one field by name. getApiFieldPublic returns the same DTO but needs the reCAPTCHA and
     * assertion values instead.
     */
    @GET("2.0/pdu")
    suspend fun getApiFieldPublicAndPrivate(
        @Query("campo") field: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): ApiFieldResponseDTO



    /**
     * Public variant of the field lookup: adds gReCaptcha, iss, sub and assertion to field, ts and
     * digest.
     */
    @GET("2.0/pdu-publico")
    suspend fun getApiFieldPublic(
        @Query("campo") field: String,
        @Query("gReCaptcha") gReCaptcha: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
        @Query("iss") iss: String,
        @Query("sub") sub: String,
        @Query("assertion") assertion: String,
        @Query("ts") timestamp: String,
    ): ApiFieldResponseDTO



   @POST("2.0/cliente/documentos")
    suspend fun createDocument(
       @Query("ts") ts: String,
       @Query("digest") digest: String,
        @Body request: NewDocumentRequestDTO,
   ): ApiResponseDTO<DocumentResponseDTO>



    /**
     * The fixed Accept header asks for a PDF, and the raw ResponseBody is returned unparsed. The
     * caller must read and close it. tipoIdenCuenta defaults to "IB" and language to "en", so ts
     * and digest must be passed by name.
     */
    @GET("2.0/cliente/cuentas/{idCuenta}/movimientos/{idMovimiento}/justificante")
    @Headers("Accept: application/pdf")
    suspend fun getAccountTransactionProof(
        @Path("idCuenta") idCuenta: String,
        @Path("idMovimiento") idMovimiento: String,
        @Query("numeroOperacion") numeroOperacion: Long,
        @Query("tipoIdenCuenta") accountTypeID: String = "IB",
        @Query("ts") ts: String, @Query("digest") digest: String,
        @Query("language") language : String = "en",
    ): ResponseBody

    /**
     * Bodyless POST on a document id. The result comes back wrapped in ApiResponseDTO.
     */
    @POST("2.0/cliente/documentos/{idDocumento}/generar-fichero")
    suspend fun generateAccountDocument(
        @Path(value = "idDocumento") documentID: String,
        @Query("ts") ts: String,
        @Query("digest") digest: String,
    ): ApiResponseDTO<TestDocumento>


    /**
     * Also returns a raw PDF ResponseBody that the caller reads and closes; language defaults to
     * "en".
     */
    @GET("2.0/cliente/cuentas/{idCuenta}/justificante-titularidad")
    @Headers("Accept: application/pdf")
    suspend fun getOwnershipCertificate(
        @Path("idCuenta") accountID: String,
        @Query("ts") ts: String, @Query("digest") digest: String,
        @Query("language") language : String = "en",
    ): ResponseBody


}
