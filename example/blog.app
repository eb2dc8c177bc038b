application blog

section data

  entity Person {
    name :: String
    posts -> List<Post>
  }

  entity Post {
    title :: String
    draft :: Bool
    author -> Person
  }

  entity Admin : Person {
    level :: Int
  }

  entity Note {
    text :: Text
  }

  session visitor {
    person -> Person
  }
