/*
 * Implements the account repository over ApiService, and every method follows the same sequence.
 * It takes the current time in milliseconds as a string, computes a digest with JWTUtil from the
 * context, HTTP method, full request URL and that timestamp, then passes the same timestamp and
 * digest to the matching ApiService call along with path values and any request body. The URL
 * given to the digest is written out here separately from the ApiService endpoint, so changing an
 * endpoint means changing both places. Only updateAccountAlias reads the session, and it uses it
 * to fill in the agency from the stored customer data.
 */
package es.lorravio.momo.data.repository.homeaccounts

import android.content.Context
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.data.model.request.ModifyAccountRequestDTO
import es.lorravio.momo.data.model.response.AccountDetailResponseDTO
import es.lorravio.momo.data.model.response.AccountResponseDTO
import es.lorravio.momo.data.model.response.AccountSignURLRequest
import es.lorravio.momo.data.model.response.AccountSignURLResponse
import es.lorravio.momo.data.model.response.AccountsTransactionsDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.CardRequestDTO
import es.lorravio.momo.data.model.response.CardResponseDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.EmptyResponseDTO
import es.lorravio.momo.data.model.response.GetAccountResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import javax.inject.Inject
import okhttp3.ResponseBody

@Suppress("UNCHECKED_CAST")
class HomeAccountRepositoryImpl @Inject constructor(private val apiService: ApiService,
                                                    private val context: Context,
                                                    private val session: Session
) :
    HomeAccountRepository {

    override suspend fun createCard(walletId: String, idSefide: String)
            : ApiResponseDTO<CardResponseDTO> {
        // The card request links the customer's Sefide id to the wallet the card belongs to.
        val requestDTO = CardRequestDTO(
            idClienteSefide = idSefide,
            idWallet = walletId
        )
        // The timestamp is part of the digest input and is also sent with the request, so each
        // call must compute it once and use that same value in both places.
        val timestamp = System.currentTimeMillis().toString()
        val currentUrl = "https://api.walletapp.example/2.0/cliente/tarjetas"
        val digest = JWTUtil.calculateDigest(context,
            "POST",
            currentUrl, timestamp)
        return apiService.createCard(timestamp, digest, requestDTO)
    }

    override suspend fun getAccounts(): List<AccountResponseDTO> {
        val timestamp = System.currentTimeMillis().toString()
        val currentUrl = "https://api.walletapp.example/2.0/cliente/cuentas"
        val digest = JWTUtil.calculateDigest(context,
            "GET",
            currentUrl, timestamp)
        // The account list is unwrapped from the datos envelope, and only its cuentas list is
        // returned.
        val data = apiService.listAccounts(
            timestamp,
            digest
        ).datos
        return data.cuentas
    }

    override suspend fun getAccountMoreInfo(idCuenta: String, tipoIdenCuenta: String):
            GetAccountResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        // The digest URL carries the query string, so for idCuenta "123" and tipoIdenCuenta "IB"
        // it signs ".../cuentas/123?tipoIdenCuenta=IB".
        val digest = JWTUtil.calculateDigest(context,
            "GET",
            "https://api.walletapp.example/2.0/cliente/cuentas/$idCuenta?tipoIdenCuenta=$tipoIdenCuenta",
            timestamp
        )
        return apiService.getCustomerAccount(
            idCuenta,
            tipoIdenCuenta,
            timestamp,
            digest
        )
    }

    /**
     * Default values for ordenacion and tipoIdenCuenta come from the interface, because an
     * override cannot declare its own defaults.
     */
    override suspend fun getAccountTransactions(
        idCuenta: String,
        ordenacion: String,
        tipoIdenCuenta: String,
        indice: Int,
    ) : AccountsTransactionsDTO {
        val timestamp = System.currentTimeMillis().toString()
        // With indice 0 and the defaults, the signed URL is
        // ".../cuentas/{id}/movimientos?indice=0&ordenacion=DESC&cantidad=10&tipoIdenCuenta=IB".
        val digest = JWTUtil.calculateDigest(
            context,
            "GET",
            "https://api.walletapp.example/2.0/cliente/cuentas/$idCuenta/movimientos?indice=$indice&ordenacion=$ordenacion&cantidad=10&tipoIdenCuenta=$tipoIdenCuenta",
            timestamp
        )
        // The page size is left to the service's default
        return apiService.listCustomerAccountTransactions(
            idCuenta,
            indice,
            ordenacion,
            accountTypeID = tipoIdenCuenta,
            ts = timestamp,
            digest = digest
        )

    }

    override suspend fun updateAccountAlias(
        idCuenta: String,
        accountType: String,
        newAlias: String, codSca: String?
    ): AccountDetailResponseDTO {
        // The agency comes from the session's customer data. If there is no customer, no datos or
        // no agencia, it falls back to "MO".
        val customer = this.session.customerData.value as CustomerResponseDTO?
        val agencia = customer?.datos?.agencia ?: "MO"
        val requestDTO = ModifyAccountRequestDTO(
            agencia = agencia,
            alias = newAlias,
            tipoCuenta = accountType
        )
        val timestamp = System.currentTimeMillis().toString()
        // When codSca is "1234" the digest signs ".../cuentas/ABC?codSca=1234", and when codSca is
        // null it signs ".../cuentas/ABC" with no query.
        val digest = JWTUtil.calculateDigest(
            context,
            "PUT",
            "https://api.walletapp.example/2.0/cliente/cuentas/$idCuenta${codSca?.let{"?codSca=$it"}?:run{""}}",
            timestamp
        )
        // codSca is passed separately; a null codSca goes out empty ("codSca=").
        return apiService.updateAccountAlias(idCuenta, requestDTO, codSca ?: "", timestamp, digest)
    }

    override suspend fun downloadOwnershipCertificate(accountId: String) : ResponseBody {
        val timestamp = System.currentTimeMillis().toString()
        val digest = JWTUtil.calculateDigest(context,
            "GET",
            "https://api.walletapp.example/2.0/cliente/cuentas/$accountId/justificante-titularidad",
            timestamp)
        // The ownership certificate is returned as a raw body with no parsing.
        return apiService.getOwnershipCertificate(
            accountId,
            timestamp,
            digest
        )
    }

    override suspend fun downloadTransactionProof(
        accountId: String,
        accountMovementId: String,
        operationNumber: Long,
    ): ResponseBody {
        val timestamp = System.currentTimeMillis().toString()
        // The identifier type is fixed to "IB" here, so for operationNumber 42 the signed query is
        // "?numeroOperacion=42&tipoIdenCuenta=IB".
        val digest = JWTUtil.calculateDigest(context,
            "GET",
            "https://api.walletapp.example/2.0/cliente/cuentas/$accountId/movimientos/$accountMovementId/justificante?numeroOperacion=$operationNumber&tipoIdenCuenta=IB",
            timestamp)
        return apiService.getAccountTransactionProof(
            accountId,
            accountMovementId,
            operationNumber,
            ts = timestamp,
            digest = digest
        )
    }

    override suspend fun getAccountSignURL(
        documentId: String,
        isPublic: String?,
        visualization: String?,
        isSignRequest: String?,
        urlSignOk: String?,
        urlSignNok: String?,
        urlCommunication: String?
    ): ApiResponseDTO<AccountSignURLResponse> {
        val timestamp = System.currentTimeMillis().toString()
        // The signed path uses the document id, not an account id, even though the method is named
        // for accounts.
        val digest = JWTUtil.calculateDigest(context,
            "POST",
            "https://api.walletapp.example/2.0/cliente/documentos/$documentId/urls",
            timestamp)
        // Each of the six nullable arguments is mapped to "" when null, so the body always carries
        // all six fields.
        val requestDTO = AccountSignURLRequest(
            publica = isPublic ?: "",
            visualizacion = visualization ?: "",
            solicitudFirma = isSignRequest ?: "",
            urlFirmaOk = urlSignOk ?: "",
            urlFirmaNok = urlSignNok ?: "",
            urlComunicacion = urlCommunication ?: ""
        )
        return apiService.getAccountSignURL(
            documentId,
            timestamp,
            digest,
            requestDTO
        )
    }

    /**
     * accountType defaults to "EDE" only when it is left out; an explicit null is passed through
     * unchanged.
     */
    override suspend fun createAccount(
        agency: String,
        alias: String?,
        accountType: String?,
        reimbursementIban: String?,
        idSefide: String
    ): ApiResponseDTO<AccountResponseDTO> {
        val timestamp = System.currentTimeMillis().toString()
        val digest = JWTUtil.calculateDigest(context,
            "POST",
            "https://api.walletapp.example/2.0/cliente/cuentas",
            timestamp)
        // alias, tipoCuenta and ibanReembolso are copied as given, including nulls.
        val requestDTO = NewAccountRequest(
            agencia = agency,
            alias = alias,
            tipoCuenta = accountType,
            ibanReembolso = reimbursementIban,
            idClienteSefidePersona = idSefide
        )
        return apiService.createAccount(
            timestamp,
            digest,
            requestDTO
        )
    }

    override suspend fun generateAccountDocument(documentId: String): ApiResponseDTO<TestDocumento> {
        val timestamp = System.currentTimeMillis().toString()
        // This is a POST to generar-fichero, and no request body is passed to the service call.
        val digest = JWTUtil.calculateDigest(context,
            "POST",
            "https://api.walletapp.example/2.0/cliente/documentos/$documentId/generar-fichero",
            timestamp)
        return apiService.generateAccountDocument(
            documentId,
            timestamp,
            digest
        )
    }

    override suspend fun closeAccount(idWallet: String): EmptyResponseDTO {
        val timestamp = System.currentTimeMillis().toString()
        // The wallet id is used as the account path segment for the DELETE.
        val digest = JWTUtil.calculateDigest(context,
            "DELETE",
            "https://api.walletapp.example/2.0/cliente/cuentas/$idWallet",
            timestamp)
        return apiService.deleteAccount(
            idWallet,
            timestamp,
            digest,
        )
    }
}
