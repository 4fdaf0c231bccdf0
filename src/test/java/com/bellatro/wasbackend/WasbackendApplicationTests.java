/*
 * Starts the full application context and checks that each mapper interface resolves to its
 * generated implementation, that the scheduling configuration is loaded and that the base
 * repository can run a count. It also sends one store through the mapper bean taken from the
 * context, to see the nested file mapping work when the beans are wired together.
 */
package com.bellatro.wasbackend;

import com.bellatro.wasbackend.Account.mapper.AccountEntityMapper;
import com.bellatro.wasbackend.Account.mapper.AccountEntityMapperImpl;
import com.bellatro.wasbackend.Category.mapper.CategoryMapper;
import com.bellatro.wasbackend.Category.mapper.CategoryMapperImpl;
import com.bellatro.wasbackend.CategoryPrototype.mapper.CategoryPrototypeMapper;
import com.bellatro.wasbackend.CategoryPrototype.mapper.CategoryPrototypeMapperImpl;
import com.bellatro.wasbackend.base.repository.BaseRepository;
import com.bellatro.wasbackend.notification.config.SchedulingConfig;
import com.bellatro.wasbackend.notification.mapper.NotificationMapper;
import com.bellatro.wasbackend.notification.mapper.NotificationMapperImpl;
import com.bellatro.wasbackend.product.mapper.ProductMapper;
import com.bellatro.wasbackend.product.mapper.ProductMapperImpl;
import com.bellatro.wasbackend.productField.mapper.ProductFieldMapper;
import com.bellatro.wasbackend.productField.mapper.ProductFieldMapperImpl;
import com.bellatro.wasbackend.resourceFile.mapper.ResourceFileMapper;
import com.bellatro.wasbackend.resourceFile.mapper.ResourceFileMapperImpl;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;
import com.bellatro.wasbackend.store.mapper.StoreMapper;
import com.bellatro.wasbackend.store.mapper.StoreMapperImpl;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.mapper.TransactionMapper;
import com.bellatro.wasbackend.transaction.mapper.TransactionMapperImpl;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The application class is named explicitly, so the context under test is the one the application
 * itself builds.
 */
@SpringBootTest(classes = WasbackendApplication.class)
class WasbackendApplicationTests {

    @Autowired
    ApplicationContext context;

    @Test
    void startCreatesMappersSchedulingAndBaseRepository() {
        // isInstanceOf with the Impl class shows the bean is the generated mapper and not some
        // other implementation of the interface.
        assertThat(context.getBean(AccountEntityMapper.class)).isInstanceOf(AccountEntityMapperImpl.class);
        assertThat(context.getBean(CategoryMapper.class)).isInstanceOf(CategoryMapperImpl.class);
        assertThat(context.getBean(CategoryPrototypeMapper.class)).isInstanceOf(CategoryPrototypeMapperImpl.class);
        assertThat(context.getBean(NotificationMapper.class)).isInstanceOf(NotificationMapperImpl.class);
        assertThat(context.getBean(ProductMapper.class)).isInstanceOf(ProductMapperImpl.class);
        assertThat(context.getBean(ProductFieldMapper.class)).isInstanceOf(ProductFieldMapperImpl.class);
        assertThat(context.getBean(ResourceFileMapper.class)).isInstanceOf(ResourceFileMapperImpl.class);
        assertThat(context.getBean(StoreMapper.class)).isInstanceOf(StoreMapperImpl.class);
        assertThat(context.getBean(TransactionMapper.class)).isInstanceOf(TransactionMapperImpl.class);
        // Only the presence of the configuration bean is checked; nothing scheduled is run here.
        assertThat(context.getBean(SchedulingConfig.class)).isNotNull();

        // A store holding only a file with id 7 and name logo.png is enough to see toReturnDto
        // nest the file as a ResourceFileDto with the same id and name.
        ResourceFileEntity file = new ResourceFileEntity();
        file.setId(7L);
        file.setName("logo.png");
        StoreEntity store = new StoreEntity();
        store.setResourceFile(file);
        ReturnStoreDTO.ResourceFileDto fileDto = context.getBean(StoreMapper.class).toReturnDto(store).getResourceFile();
        assertThat(fileDto.getId()).isEqualTo(7L);
        assertThat(fileDto.getName()).isEqualTo("logo.png");

        // A count is never negative, so this holds on any data; it only shows the repository bean
        // exists and can query the database.
        assertThat(context.getBean(BaseRepository.class).count()).isGreaterThanOrEqualTo(0);
    }
}
