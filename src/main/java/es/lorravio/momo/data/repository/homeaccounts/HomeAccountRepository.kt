/*
 * Declares the suspend operations on a customer's accounts: listing, detail, paged transactions,
 * alias change, certificate and proof downloads, signing URLs, account creation, document
 * generation and closing, plus card creation. Most calls return a parsed response object, while
 * the two downloads return a raw ResponseBody that the caller reads and must close. Default values
 * such as "DESC", "IB" and "EDE" are declared here, and the implementation inherits them, so
 * callers going through this interface can leave those arguments out.
 */
package es.lorravio.momo.data.repository.homeaccounts

import es.lorravio.momo.data.model.response.AccountDetailResponseDTO
import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.model.response.AccountSignURLResponse
import es.lorravio.momo.data.model.response.AccountsTransactionsDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.CardResponseDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.GetAccountResponseDTO
import okhttp3.ResponseBody

interface HomeAccountRepository {
    suspend fun getAccounts(): List<AccountResponseDTO>

    suspend fun createCard(walletId: String, idSefide: String):
            ApiResponseDTO<CardResponseDTO>
    suspend fun getAccountMoreInfo(idCuenta: String, tipoIdenCuenta: String):
            GetAccountResponseDTO
    /**
     * ordenacion and tipoIdenCuenta default to "DESC" and "IB", but indice has no default and must
     * always be given.
     */
    suspend fun getAccountTransactions(accountId: String,
                                       ordenacion:String= "DESC",
                                       tipoIdenCuenta:String= "IB",
                                       indice: Int) : AccountsTransactionsDTO
    /**
     * codSca may be null, and the implementation handles that case differently for the digest and
     * for the request.
     */
    suspend fun updateAccountAlias(idCuenta: String,
                                   accountType: String= "EDE",
                                   newAlias: String, codSca: String?):
            AccountDetailResponseDTO
    /**
     * The returned body is an open OkHttp stream, so the caller must read it and close it.
     */
    suspend fun downloadOwnershipCertificate(accountId: String): ResponseBody
    suspend fun downloadTransactionProof(accountId: String,
                                         accountMovementId: String,
                                         operationNumber: Long): ResponseBody

    /**
     * Every nullable argument is sent as an empty string by the implementation, never omitted.
     */
    suspend fun getAccountSignURL(documentId: String,
                                  isPublic: String?,
                                  visualization: String?,
                                  isSignRequest: String?,
                                  urlSignOk: String?,
                                  urlSignNok: String?,
                                  urlCommunication: String?):
            ApiResponseDTO<AccountSignURLResponse>

    /**
     * Only agency and idSefide are required; accountType defaults to "EDE" and the other optional
     * fields default to null.
     */
    suspend fun createAccount(agency: String,
                              alias: String? = null,
                              accountType: String? = "EDE",
                              reimbursementIban: String? = null,
                              idSefide: String
    ): ApiResponseDTO<AccountResponseDTO>
    suspend fun generateAccountDocument(documentId: String): ApiResponseDTO<TestDocumento>
    suspend fun closeAccount(idWallet: String): EmptyResponseDTO

}
